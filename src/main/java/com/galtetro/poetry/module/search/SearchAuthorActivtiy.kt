/*
 * Author picker: a keyword search asks the view model for authors 20 at a time, the replies are
 * collected in authors, and tapping an entry returns it to the caller as the "author" extra with
 * RESULT_OK. page and isFirstPage are shared by the refresh and load-more callbacks, search() and
 * the reply observer. The callbacks set them before a request, and the observer reads isFirstPage
 * to decide whether a reply replaces or extends the collected list.
 */
package com.galtetro.poetry.module.search

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.KeyboardHelper
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivitySearchAuthorBinding
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.module.tab.classify.adapter.AuthorAdapter
import com.galtetro.poetry.view.EmptyViewFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

/**
 * 数据搜索界面
 */
@Route(path = "/sentence/activity/search/author")
class SearchAuthorActivtiy : BaseBindingActivity<SearchViewModel, ActivitySearchAuthorBinding>(),
    OnEditorActionListener {
    // 分页参数
    private var page = 1
    /**
     * Read only by the authors observer and set only by the refresh and load-more callbacks.
     */
    private var isFirstPage = true

    /**
     * Results collected across pages; the same list is passed to the adapter after every change.
     */
    private val authors = ArrayList<AuthorEntity>()

    //搜索结果
    private val authorAdapter: AuthorAdapter = AuthorAdapter(true)

    override fun getLayoutResId(): Int =
        R.layout.activity_search_author

    override fun initView() {
        StatusBarUtils.adjustViewForStatusBar(this, bindingView.headerLayout)
        //搜索结果
        val recyclerView = bindingView.recyclerView
        authorAdapter.setEmptyView(EmptyViewFactory.createEmptyView(recyclerView.context))
        // Off until the first non-null reply, so no empty view shows before a search.
        authorAdapter.isUseEmpty = false
        authorAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val intent = Intent()
            // The cast requires the tapped item to be Serializable, otherwise it throws.
            intent.putExtra("author", adapter.getItem(position) as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        recyclerView.adapter = authorAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        //输入搜索关键字
        val searchEdit = bindingView.etSearch
        searchEdit.setOnEditorActionListener(this)
        searchEdit.isFocusable = true
        searchEdit.isFocusableInTouchMode = true
        searchEdit.requestFocus()
        //弹出软键盘
        KeyboardHelper.ScreenUtils.showSoftKeyboard(searchEdit, this)
        bindingView.textView.setOnClickListener {
            KeyboardHelper.ScreenUtils.hideSoftKeyboard(this, searchEdit)
            finish()
        }
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                isFirstPage = false
                // Next page: after page 1 a load-more asks for page 2, and the observer appends
                // its reply.
                page++
                loadAuthors()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                isFirstPage = true
                // Refresh restarts at page 1, and the observer replaces the list with the reply.
                page = 1
                loadAuthors()
            }
        })
    }

    private fun loadAuthors() {
        // The keyword is read from the field on each request, so refresh and load-more use the
        // current text, not necessarily the text of the last search.
        viewModel.searchAuthor(bindingView.etSearch.text.toString(), page, 20)
    }

    /**
     * A null or empty keyword returns without a request.
     */
    private fun search(keyword: String?) {
        //根据关键字搜索
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        //隐藏键盘
        KeyboardHelper.ScreenUtils.hideSoftKeyboard(this, bindingView.etSearch)
        //显示搜索关键字
        bindingView.etSearch.setText(keyword)
        //搜索
        page = 1
        // The old results leave the screen at once, before the first page comes back.
        authors.clear()
        authorAdapter.setList(authors)
        loadAuthors()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //根据关键字搜索
            search(bindingView.etSearch.text.toString())
            true
        } else false
    }

    override fun onDataReady() {
        viewModel.authors.observe(
            this,
            Observer { list: List<AuthorEntity>? ->
                // Both finishing calls run for each reply, a reply without a list included, so
                // neither the refresh nor the load-more indicator stays active.
                bindingView.refreshLayout.finishRefresh()
                bindingView.refreshLayout.finishLoadMore()
                if (list == null) {
                    return@Observer
                }
                // A first page replaces the collected authors and a later page appends to them,
                // e.g. 20 held plus a second page of 20 gives 40.
                if (isFirstPage) {
                    //第一页数据
                    authors.clear()
                }
                authors.addAll(list)
                authorAdapter.setList(authors)
                // From here on an empty list shows the empty view.
                authorAdapter.isUseEmpty = true
            })
    }
}
