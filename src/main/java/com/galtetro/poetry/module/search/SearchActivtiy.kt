/*
 * Search screen that takes a keyword from the keyboard's search action or a tapped history entry,
 * stores it in history through the view model and asks the view model to search. The history list
 * and the result list share the screen and are swapped by visibility. Emptying the text field or
 * getting an empty history changes them through the text watcher and the history observer, while
 * each non-null search result shows the results and hides the history. The keyword is also handed
 * to the result adapter.
 */
package com.galtetro.poetry.module.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.KeyboardHelper
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baseui.loading.dismissAll
import com.galtetro.baseui.loading.showLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivitySearchBinding
import com.galtetro.poetry.databinding.ItemSearchChildFooterBinding
import com.galtetro.poetry.module.search.adapter.SearchHistoryAdapter
import com.galtetro.poetry.module.search.adapter.SearchResultAdapter
import com.galtetro.poetry.module.search.result.SearchResult
import com.galtetro.poetry.view.EmptyViewFactory

/**
 * 数据搜索界面
 */

@Route(path = "/sentence/search/activity")
class SearchActivtiy : BaseBindingActivity<SearchViewModel, ActivitySearchBinding>(),
    OnEditorActionListener {
    //搜索历史记录
    private val historyAdapter: SearchHistoryAdapter = SearchHistoryAdapter()

    //搜索结果
    private val resultAdapter: SearchResultAdapter = SearchResultAdapter()

    override fun getLayoutResId(): Int =
        R.layout.activity_search

    override fun initView() {
        StatusBarUtils.adjustViewForStatusBar(this, bindingView.headerLayout)
        //历史记录
        val historyRecyclerView = bindingView.rvSearchHistory
        // The cast holds because the history adapter is only filled with the string list from the
        // searchHistory observer.
        historyAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val keyword =
                adapter.getItem(position) as String
            search(keyword)
        }
        // The footer follows the history rows and asks the view model to clear history when
        // tapped; any change then reaches the list only through the searchHistory observer.
        historyAdapter.addFooterView(createFooterView())
        historyRecyclerView.adapter = historyAdapter
        historyRecyclerView.layoutManager = LinearLayoutManager(this)
        //搜索结果
        val resultRecyclerView = bindingView.rvSearchResult
        resultAdapter.setEmptyView(EmptyViewFactory.createEmptyView(resultRecyclerView.context))
        // Kept false until the result observer sets it true, so the empty view can appear only
        // after a search has returned.
        resultAdapter.isUseEmpty = false
        resultRecyclerView.adapter = resultAdapter
        resultRecyclerView.layoutManager = LinearLayoutManager(this)
        //输入搜索关键字
        val searchEdit = bindingView.etSearch
        searchEdit.setOnEditorActionListener(this)
        searchEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an empty field switches back to history; typing new text leaves both lists
                // as they are until a search result arrives.
                if(TextUtils.isEmpty(s)){
                    showViews(bindingView.rvSearchHistory)
                    hideViews(bindingView.rvSearchResult)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        searchEdit.isFocusable = true
        searchEdit.isFocusableInTouchMode = true
        // The field is made focusable and focused before the soft keyboard is shown for it.
        searchEdit.requestFocus()
        //弹出软键盘
        KeyboardHelper.ScreenUtils.showSoftKeyboard(bindingView.etSearch, this)
        // Cancel action: the keyboard is hidden before the screen finishes.
        bindingView.textView.setOnClickListener {
            KeyboardHelper.ScreenUtils.hideSoftKeyboard(this, searchEdit)
            finish()
        }
    }

    private fun createFooterView(): View {
        val footerBinding =
            DataBindingUtil.inflate<ItemSearchChildFooterBinding>(
                LayoutInflater.from(this), R.layout.item_search_child_footer, null, false
            )
        footerBinding.footerText.text = getString(R.string.search_clear)
        footerBinding.root.setOnClickListener {
            //清空历史记录
            viewModel.clearSearchHistory()
        }
        return footerBinding.root
    }

    override fun initData() {
        //搜索历史记录
        viewModel.loadSearchHistory()
    }

    /**
     * Only the IME search action runs a search and returns true to consume the event; any other
     * action returns false and is left to default handling.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //根据关键字搜索
            search(bindingView.etSearch.text.toString())
            true
        } else false
    }

    override fun onDataReady() {
        //搜索历史记录
        viewModel.searchHistory.observe(this) { keywords: ArrayList<String>? ->
            if (keywords == null) {
                return@observe
            }
            // An empty history hides the list, and only a later non-empty history shows it again.
            if (keywords.isEmpty()) {
                //隐藏
                hideViews(bindingView.rvSearchHistory)
            } else {
                showViews(bindingView.rvSearchHistory)
                historyAdapter.setNewInstance(keywords)
            }
        }
        //搜索结果
        viewModel.searchResult.observe(this,
            Observer { result: SearchResult? ->
                dismissAll()
                // dismissAll() runs before this check, so the loading shown by search() is
                // dismissed even when the result is null.
                if (result == null) {
                    return@Observer
                }
                resultAdapter.isUseEmpty = true
                showViews(bindingView.rvSearchResult)
                hideViews(bindingView.rvSearchHistory)

                // toMutableList builds a new list, so the adapter does not hold the list returned
                // by typedResults.
                resultAdapter.setNewInstance(result.typedResults().toMutableList())
            })
    }

    /**
     * An empty keyword returns before anything is shown. Otherwise the loading indicator,
     * keyboard, field text, history and search steps run in this order. Setting the text after a
     * history tap puts the keyword in the field, and because it is non-empty the text watcher does
     * not switch views. History is reloaded after the add so the reload can include the new
     * keyword.
     */
    private fun search(keyword: String) {
        //根据关键字搜索
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        showLoading()
        //隐藏键盘
        KeyboardHelper.ScreenUtils.hideSoftKeyboard(this, bindingView.etSearch)
        //显示搜索关键字
        bindingView.etSearch.setText(keyword)
        //保存搜索历史记录
        viewModel.addSearchHistory(keyword)
        //加载搜索历史记录
        viewModel.loadSearchHistory()
        //搜索
        viewModel.search(keyword)
        //记录搜索关键字
        resultAdapter.keyword = keyword
    }
}
