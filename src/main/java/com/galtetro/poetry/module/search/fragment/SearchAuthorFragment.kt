/*
 * Shows paged author matches for the injected keyword. initListener requests the current page from
 * SearchViewModel, and the observer set in onDataReady delivers the results to onResultsChanged.
 * On refresh the owned list is cleared before new items are added; on load-more they are appended.
 * The list is then passed to the adapter and both refresh indicators are finished.
 */
package com.galtetro.poetry.module.search.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.module.search.SearchViewModel
import com.galtetro.poetry.module.search.base.SearchListBaseFragment
import com.galtetro.poetry.module.tab.classify.adapter.AuthorAdapter

@Route(path = "/sentence/search/fragment/author")
class SearchAuthorFragment : SearchListBaseFragment<SearchViewModel>() {
    private val authorAdapter = AuthorAdapter(true)
    private val authors = ArrayList<AuthorEntity>()

    private fun onResultsChanged(arr: ArrayList<AuthorEntity>?) {
        hideLoading()
        if (arr == null) return

        // 刷新列表
        if (!loadMore) authors.clear()

        authors.addAll(arr)
        authorAdapter.setList(authors)

        // 重置刷新控件状态
        bindingView.refreshLayout.finishRefresh()
        bindingView.refreshLayout.finishLoadMore()
    }

    override fun initView() {
        super.initView()

        bindingView.recyclerView.adapter = authorAdapter
        bindingView.recyclerView.layoutManager = LinearLayoutManager(context)

        isLoadingEnabled()
    }

    override fun initListener() {
        // Uses the page value that the base class's refresh or load-more set just before this
        // call.
        viewModel.searchAuthor(keyword, page)
    }

    override fun onDataReady() {
        viewModel.authors.observe(this, this::onResultsChanged)
    }

}
