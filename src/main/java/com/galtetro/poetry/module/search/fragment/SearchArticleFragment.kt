/*
 * Shows paged article matches for the injected keyword. initListener asks SearchViewModel for the
 * current page. onDataReady subscribes onResultsChanged to the view model's articles. That handler
 * keeps one growing list, replacing it on refresh and appending to it on load-more, then hands it
 * to the adapter and stops both refresh indicators.
 */
package com.galtetro.poetry.module.search.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.module.search.SearchViewModel
import com.galtetro.poetry.module.search.base.SearchListBaseFragment
import com.galtetro.poetry.module.tab.classify.adapter.ArticleAdapter

@Route(path = "/sentence/search/fragment/article")
class SearchArticleFragment : SearchListBaseFragment<SearchViewModel>() {
    private val articleAdapter = ArticleAdapter()
    private val articles = ArrayList<ArticleEntity>()

    private fun onResultsChanged(arr: ArrayList<ArticleEntity>?) {
        hideLoading()
        // A null result only hides the loading view; the list and both refresh indicators are left
        // as they were.
        if (arr == null) return

        // 刷新列表
        if (!loadMore) articles.clear()

        articles.addAll(arr)
        articleAdapter.setList(articles)

        // 重置刷新控件状态
        bindingView.refreshLayout.finishRefresh()
        bindingView.refreshLayout.finishLoadMore()
    }

    override fun initView() {
        super.initView()

        bindingView.recyclerView.adapter = articleAdapter
        bindingView.recyclerView.layoutManager = LinearLayoutManager(context)

        isLoadingEnabled()
    }

    override fun initListener() {
        viewModel.searchArticle(keyword, page)
    }

    override fun onDataReady() {
        viewModel.articles.observe(this, this::onResultsChanged)
    }

}
