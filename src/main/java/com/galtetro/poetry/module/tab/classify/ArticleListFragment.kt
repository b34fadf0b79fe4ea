/*
 * Shows a paged, refreshable list of articles filtered by a label id and an author id passed in as
 * routing arguments. Refresh and load-more gestures set the page number and call loadData, which
 * asks ClassifyViewModel for that page. The view model's articles LiveData then feeds
 * onArticlesLoaded, which replaces or extends the accumulated list and pushes it into the adapter.
 * The page counter and the articles list are the state shared by these paths, and the inherited
 * loadMore flag decides between replacing and extending.
 */
package com.galtetro.poetry.module.tab.classify

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baseui.loading.showEmbeddedLoading
import com.galtetro.poetry.base.BaseListFragment
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.module.tab.classify.adapter.ArticleAdapter
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.poetry.view.EmptyViewFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmField

@Route(path = "/sentence/fragment/article/list")
class ArticleListFragment : BaseListFragment<ClassifyViewModel>() {

    /**
     * Set from the "labelId" routing argument; an empty string is passed to the view model
     * unchanged.
     */
    @Autowired(name = "labelId")
    @JvmField
    var labelId: String = ""

    @Autowired(name = "authorId")
    @JvmField
    var authorId: String = ""

    private val adapter = ArticleAdapter()
    private val articles = ArrayList<ArticleEntity>()
    /**
     * One-based page number: reset to 1 on refresh and incremented before each load-more request.
     */
    private var page = 1

    override fun initView() {
        super.initView()
        bindingView.recyclerView.adapter = adapter.apply {
            setEmptyView(EmptyViewFactory.createEmptyView(this@ArticleListFragment.context))
            // The empty view stays off until the first result arrives, so it does not show behind
            // the loading indicator. onArticlesLoaded turns it on.
            isUseEmpty = false
        }
        bindingView.recyclerView.layoutManager = LinearLayoutManager(context)
        showEmbeddedLoading()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request is sent, and a null result does not roll it
        // back.
        page++
        loadData()
    }


    private fun onArticlesLoaded(articleList: List<ArticleEntity>?) {
        hideLoading()
        // A null result only hides the loading indicator; the list, the empty-view setting and the
        // refresh layout's state stay as they were.
        if (articleList == null) {
            return
        }
        // Outside load-more mode the new page replaces the accumulated articles; otherwise it is
        // appended, so after two load-more pages of 10 items the adapter holds 20.
        if (!loadMore) {
            articles.clear()
        }
        articles.addAll(articleList)
        adapter.setList(articles)
        adapter.isUseEmpty = true
        // Both finish calls run regardless of which gesture started the load.
        bindingView.refreshLayout.finishRefresh()
        bindingView.refreshLayout.finishLoadMore()
    }

    override fun loadData() {
        viewModel.loadArticles(page, labelId, authorId)
    }

    override fun observeData() {
        viewModel.articles.observe(this) {
            onArticlesLoaded(it)
        }
    }

}
