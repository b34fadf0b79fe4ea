/*
 * Extends the minimal base fragment so that its layout is inflated through DataBinding and a
 * ViewModel is created from the fragment's generic type. The inflation runs as the lambda inside
 * initContent. That lambda runs before ARouter injection and before initView, initListener and
 * initData, so bindingView and viewModel are already set when those run.
 */
package com.galtetro.baselogic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galtetro.baselogic.utils.GenericClassUtil
import com.galtetro.baselogic.viewmodel.RelaViewModel

/**
 * 带ViewDataBinding的BaseFragment，继承自该类可使用DataBinding+Arouter+EventBus，自动注入ViewModel等
 */
abstract class BaseBindingFragment<VM : RelaViewModel, DB : ViewDataBinding> : RelaBaseFragment() {
    protected lateinit var viewModel:VM
    protected lateinit var bindingView:DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDataReady runs inside this lambda, before initView, initListener and initData.
        super.initContent(inflater, container, savedInstanceState, shouldUseDataBinding()){
            bindingView = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                getLayoutId(),
                container,
                false
            )

            // viewModel is only assigned if the class resolves and a host activity is attached.
            // Otherwise the lateinit stays unset, and reading it throws.
            GenericClassUtil.getViewModelClass<VM>(this)?.let { cls ->
                hostActivity?.let {
                    viewModel = RelaViewModel.create(it.application, this, cls)
                }
            }

            onDataReady()
        }

        // Without data binding the lambda never ran, and initContent has inflated rootView itself.
        if (shouldUseDataBinding()) rootView = bindingView.root

        return rootView
    }

    /**
     * 初始化成功，DataBinding等已生效
     */
    open fun onDataReady(){}

    /**
     * Keeps true, so initContent never finishes the host activity.
     */
    override fun isActivityRequired(): Boolean = true

    override fun initData(){

    }

    /**
     * Returning false skips the lambda and the ViewModel setup, and leaves bindingView unset.
     */
    open fun shouldUseDataBinding() : Boolean = true
}
