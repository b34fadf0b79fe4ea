/*
 * Shows a paged list of rhesis entries filtered by label and author ids, which the router fills in
 * before use. Refresh and load-more set the page number and ask the view model to load. The
 * observed result either replaces or extends a local list. That list is then pushed to the
 * adapter, and both refresh indicators are finished.
 */
package com.galtetro.poetry.module.tab.classify

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.poetry.base.BaseListFragment
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.module.tab.classify.adapter.RhesisAdapter
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.poetry.view.EmptyViewFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmField

@Route(path = "/sentence/fragment/rhesis/list")
class RhesisListFragment : BaseListFragment<ClassifyViewModel>() {
    @JvmField
    @Autowired(name = "labelId")
    var labelId = ""

    @JvmField
    @Autowired(name = "authorId")
    var authorId = ""
    private val rhesisAdapter = RhesisAdapter()

    /**
     * Refresh (page 1) and load-more (next page) both call this after setting pageNum.
     */
    override fun initListener() {
        viewModel.loadRhesis(pageNum, labelId, authorId)
    }

    override fun onDataReady() {
        viewModel.rhesis.observe(this, Observer { list: List<RhesisEntity>? -> onListLoaded(list) })
    }

    private fun onListLoaded(list: List<RhesisEntity>?) {
        hideLoading()
        // A null result only hides loading, and the list and refresh indicators stay as they are.
        if (list == null) {
            return
        }
        // When loadMore is false the new page replaces the accumulated rows; otherwise it is
        // appended, so page 2's items follow page 1's.
        if (!loadMore) {
            rhesisList.clear()
        }
        rhesisList.addAll(list)
        rhesisAdapter.setList(rhesisList)
        // The empty view is enabled only after a result arrives, so a list that is still loading
        // is not shown as empty.
        rhesisAdapter.isUseEmpty = true
        bindingView.refreshLayout.finishRefresh()
        bindingView.refreshLayout.finishLoadMore()
    }

    override fun initView() {
        super.initView()
        rhesisAdapter.setEmptyView(EmptyViewFactory.createEmptyView(context))
        rhesisAdapter.isUseEmpty = false
        bindingView.recyclerView.adapter = rhesisAdapter
        bindingView.recyclerView.layoutManager = LinearLayoutManager(context)
        finishLayoutLoading()
    }

    private val rhesisList = ArrayList<RhesisEntity>()
    private var pageNum = 1

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        initListener()
    }

    /**
     * Each call asks for the next page, e.g. from page 1 to page 2, and the result is appended in
     * onListLoaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        initListener()
    }
}
