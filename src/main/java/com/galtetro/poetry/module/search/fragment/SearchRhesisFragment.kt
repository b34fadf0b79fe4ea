/*
 * Shows paged rhesis matches for the injected keyword. initListener asks SearchViewModel for the
 * current page, and onDataReady routes the view model's rhesis results into onResultsChanged. That
 * handler clears the owned list on refresh and appends to it on load-more, then gives the whole
 * list to the adapter and ends both refresh indicators.
 */
package com.galtetro.poetry.module.search.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.module.search.SearchViewModel
import com.galtetro.poetry.module.search.base.SearchListBaseFragment
import com.galtetro.poetry.module.tab.classify.adapter.RhesisAdapter

@Route(path = "/sentence/search/fragment/rhesis")
class SearchRhesisFragment : SearchListBaseFragment<SearchViewModel>() {
    private val rhesisAdapter = RhesisAdapter()
    private val rhesis = ArrayList<RhesisEntity>()

    private fun onResultsChanged(arr: ArrayList<RhesisEntity>?) {
        hideLoading()
        if (arr == null) return

        // 刷新列表
        if (!loadMore) rhesis.clear()

        rhesis.addAll(arr)
        rhesisAdapter.setList(rhesis)

        // 重置刷新控件状态
        bindingView.refreshLayout.finishRefresh()
        bindingView.refreshLayout.finishLoadMore()
    }

    override fun initView() {
        super.initView()

        bindingView.recyclerView.adapter = rhesisAdapter
        bindingView.recyclerView.layoutManager = LinearLayoutManager(context)

        isLoadingEnabled()
    }

    override fun initListener() {
        // Called by the base class after it resets or advances the page, so each call fetches
        // exactly one page.
        viewModel.searchRhesis(keyword, page)
    }

    override fun onDataReady() {
        viewModel.rhesis.observe(this, this::onResultsChanged)
    }
}
