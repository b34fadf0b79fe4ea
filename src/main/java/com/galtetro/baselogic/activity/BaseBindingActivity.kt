/*
 * Extends the base activity so that the content view is set through data binding and a ViewModel
 * is created from the subclass's type arguments. The binding, then the ViewModel, then onDataReady
 * are set up inside the lambda that the base performCreate runs in place of setContentView. So all
 * three are ready before initView, initData and initListener.
 */
package com.galtetro.baselogic.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galtetro.baselogic.utils.GenericClassUtil
import com.galtetro.baselogic.viewmodel.RelaViewModel

/**
 * 带DataBinding的Activity基类
 * 支持自动创建DataBinding实例和ViewModel实例
 */
abstract class BaseBindingActivity<VM : RelaViewModel, DB : ViewDataBinding> : RelaBaseActivity() {
    /**
     * ViewModel实例
     */
    protected lateinit var viewModel: VM

    /**
     * DataBinding实例
     */
    protected lateinit var bindingView: DB

    /**
     * 是否启用DataBinding，默认启用
     */
    open fun isDataBindingEnabled(): Boolean = true

    override fun performCreate(
        savedInstanceState: Bundle?,
        useDataBinding: Boolean,
        dataBinding: () -> Unit
    ) {
        // The incoming flag and lambda are ignored; when isDataBindingEnabled returns false the
        // lambda never runs, and bindingView and viewModel stay uninitialized.
        super.performCreate(savedInstanceState, isDataBindingEnabled()) {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                getLayoutResId()
            ) as DB
            bindingView = binding

            // 创建ViewModel实例
            GenericClassUtil.getViewModelClass<VM>(this)?.let {
                // Skipped when no ViewModel subclass is found among the type arguments; reading
                // viewModel then throws.
                viewModel = RelaViewModel.create(application, this, it)
            }

            onDataReady()
        }
    }

    /**
     * 数据准备完成后调用
     * 子类可以重写此方法来初始化ViewModel
     */
    open fun onDataReady() {}

    override fun isValidActivity(): Boolean {
        return true
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
