/*
 * Is the minimal fragment base: onCreateView hands control to initContent. initContent inflates
 * the layout or runs a binding lambda, then performs ARouter injection and optional EventBus
 * registration, may finish the host, shows loading and calls initView, initListener and initData
 * in that order. hostActivity is cached from onAttach to onDetach. onDestroy reverses the loading
 * and EventBus setup, depending on the same flags.
 */
package com.galtetro.baselogic.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.utils.BusEvent
import com.galtetro.baseui.loading.hideEmbeddedLoading
import com.galtetro.baseui.loading.showEmbeddedLoading
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 最简版的BaseFragment，继承自该类可使用ARouter+EventBus注入等
 */
abstract class RelaBaseFragment : Fragment() {
    protected var rootView:View? = null
    protected var hostActivity:Activity? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Holds the activity until onDetach clears it, so subclasses can reach the host during
        // view creation.
        this.hostActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initContent(inflater, container, savedInstanceState, false) {
        }
    }

    private fun showDefaultLoading(){
        showEmbeddedLoading()
    }

    fun hideLoading(){
        hideEmbeddedLoading()
    }

    protected open fun isLoadingEnabled(): Boolean {
        return false
    }

    protected open fun isEventBusEnabled(): Boolean {
        return false
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()

    protected open fun initListener() {}

    protected abstract fun initData()

    /**
     * When useDataBinding is true, this method never sets rootView, so it returns whatever
     * rootView already holds. The caller must assign rootView itself after the call.
     */
    protected open fun initContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        useDataBinding: Boolean,
        dataBinding: () -> Unit
    ):View?{
        if(useDataBinding){
            dataBinding.invoke()
        }else{
            rootView = inflater.inflate(getLayoutId(), container, false)
        }

        // Runs after the layout exists and before initView, so injected fields are ready for the
        // init hooks.
        ARouter.getInstance().inject(this)

        // The isRegistered check avoids a second register when the view is created again for the
        // same instance.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // When false, the hosting activity is finished as soon as the content is built.
        if(!isActivityRequired()){
            activity?.finish()
        }

        if(isLoadingEnabled()){
            showDefaultLoading()
        }

        // Subclass hooks run in this fixed order: views first, then listeners, then data.
        initView()
        initListener()
        initData()

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        if(isLoadingEnabled()){
            hideLoading()
        }

        // Decided by the same flag as registration, so the override must return the same value
        // throughout the fragment's life.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetach() {
        super.onDetach()

        hostActivity = null
    }

    /**
     * fragment是否需要在activity中
     * 如果不是的话在[initContent]会将其所在的activity finish
     */
    protected open fun isActivityRequired():Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventListener(event: BusEvent) {}
}
