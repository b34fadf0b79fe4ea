/*
 * Base activity that routes onCreate through performCreate, which runs a fixed sequence: status
 * bar style, the framework onCreate, content view, ARouter injection, optional EventBus
 * registration, a validity check, an optional loading view, then the initView, initData and
 * initListener hooks. Subclasses supply the layout and hooks and opt into loading and EventBus
 * through overridable flags. onDestroy undoes the loading view and the EventBus registration under
 * the same flags.
 */
package com.galtetro.baselogic.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import app.util.StatusBarUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.utils.BusEvent
import com.galtetro.baseui.loading.hideEmbeddedLoading
import com.galtetro.baseui.loading.showEmbeddedLoading
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * activity基类
 */
abstract class RelaBaseActivity : FragmentActivity() {
    /**
     * super.onCreate is called inside performCreate, after the status bar style is applied, so the
     * lint check is suppressed here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        performCreate(savedInstanceState, false) { }
    }

    protected open fun performCreate(
        savedInstanceState: Bundle?,
        useDataBinding: Boolean,
        dataBinding: () -> Unit
    ) {
        //状态栏设置
        StatusBarUtils.setStatusBarStyle(this, isStatusBarEnabled(), isImmersiveStatusBar())
        super.onCreate(savedInstanceState)
        // With data binding the lambda must set the content view itself; otherwise the layout from
        // getLayoutResId is inflated directly.
        if (useDataBinding) {
            dataBinding.invoke()
        } else {
            setContentView(getLayoutResId())
        }
        //ARouter注入
        ARouter.getInstance().inject(this)
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // An invalid activity finishes before any init hook runs; by then it is already registered
        // on EventBus, and onDestroy unregisters it.
        if (!isValidActivity()) {
            finish()
            return
        }

        if (isLoadingEnabled()) {
            showDefaultLoading()
        }

        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isLoadingEnabled()) {
            hideLoading()
        }
        // Keyed on the same flag as registration; if the flag returned true at create and false
        // here, the activity would stay registered.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showDefaultLoading() {
        showEmbeddedLoading()
    }

    /**
     * 隐藏内嵌loading
     */
    fun hideLoading() {
        hideEmbeddedLoading()
    }

    /**
     * 获取当前activity的layout布局id
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * activity是否合法
     */
    protected abstract fun isValidActivity(): Boolean

    /**
     * 是否支持loading加载，默认false
     */
    protected open fun isLoadingEnabled() = false

    /**
     * 状态栏设置
     */
    protected open fun isStatusBarEnabled(): Boolean = true

    /**
     * 是否设置沉浸式
     */
    protected open fun isImmersiveStatusBar() = false

    /**
     * 初始化view
     */
    protected abstract fun initView()

    /**
     * 初始化data
     */
    protected abstract fun initData()

    /**
     * eventbus订阅
     */
    protected open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 初始化listener
     */
    protected abstract fun initListener()

    /**
     * 不要进行耗时操作
     * 有耗时操作请使用异步线程或者子线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventListener(event: BusEvent) {
    }

    /**
     * Sets each given view to GONE, so it takes no layout space; with no arguments nothing
     * happens.
     */
    fun hideViews(vararg views: View) {
        views.forEach { it.visibility = View.GONE }
    }

    fun showViews(vararg views: View) {
        views.forEach { it.visibility = View.VISIBLE }
    }
}
