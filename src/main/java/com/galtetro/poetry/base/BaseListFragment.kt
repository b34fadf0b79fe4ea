/*
 * Connects the refresh layout's pull-to-refresh and load-more gestures to the subclass, recording
 * in loadMore which gesture started the current load. initData runs loadData and onDataReady runs
 * observeData, so subclasses override those hooks instead. The subclass ends either gesture with
 * finishLayoutLoading.
 */
package com.galtetro.poetry.base

import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 带下拉刷新、上拉加载的列表Fragment基类
 */
abstract class BaseListFragment<VM : RelaViewModel> : BaseBindingFragment<VM, FragmentBaseRecyclerViewBinding>() {

    /**
     * true while a load-more is running, false after a refresh
     */
    var loadMore = false

    override fun getLayoutId(): Int = R.layout.fragment_base_recycler_view

    override fun initView() {
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // loadMore is set before the subclass callback, so anything reached from it
                // already sees the new value.
                loadMore = false
                this@BaseListFragment.onRefresh(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore = true
                this@BaseListFragment.onLoadMore(refreshLayout)
            }
        })
    }

    override fun onDataReady() {
        observeData()
    }

    override fun initData() {
        loadData()
    }

    abstract fun onRefresh(refreshLayout: RefreshLayout)

    abstract fun onLoadMore(refreshLayout: RefreshLayout)

    /**
     * 加载数据
     */
    open fun loadData() {}

    /**
     * 订阅ViewModel的数据
     */
    open fun observeData() {}

    /**
     * 结束刷新和加载更多
     */
    fun finishLayoutLoading() {
        // Both are finished, so the caller need not know which gesture is running.
        bindingView.refreshLayout.finishRefresh()
        bindingView.refreshLayout.finishLoadMore()
    }
}
