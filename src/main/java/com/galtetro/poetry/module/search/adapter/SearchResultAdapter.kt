/*
 * Shows a grouped search summary in which each row holds a MultiSearchTypeResult whose type picks
 * a nested list of authors, rhesis or articles. For each row, convert casts the row's data to the
 * matching entity list, builds a new child adapter with a header, and attaches it to the row's
 * inner RecyclerView. A footer is added only when a group has exactly five entries. Tapping that
 * footer opens the full list screen through Router, passing the shared keyword and the group's
 * type. Because the keyword is read when the footer is tapped, it must be set before then.
 */
package com.galtetro.poetry.module.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemSearchChildFooterBinding
import com.galtetro.poetry.databinding.ItemSearchChildHeaderBinding
import com.galtetro.poetry.databinding.ItemSearchResultBinding
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.module.search.result.MultiSearchTypeResult
import com.galtetro.poetry.module.tab.classify.adapter.ArticleAdapter
import com.galtetro.poetry.module.tab.classify.adapter.AuthorAdapter
import com.galtetro.poetry.module.tab.classify.adapter.RhesisAdapter
import app.util.Params
import com.galtetro.poetry.navigation.Router

class SearchResultAdapter constructor() : BaseQuickAdapter<MultiSearchTypeResult, BaseDataBindingHolder<ItemSearchResultBinding>>(R.layout.item_search_result) {

    /**
     * Read when a footer is clicked, not when rows are bound, so the list screen receives the
     * value held at click time.
     */
    var keyword: String = ""

    // 搜索类型：1 作者，2 名句，3 文章
    private fun createFooterView(searchType: Int): View {
        // Inflated with no parent so the child adapter can attach it; a type other than 1, 2 or 3
        // keeps the layout's default footer text but still gets the click handler.
        val footer: ItemSearchChildFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_child_footer, null, false)
        when (searchType) {
            1 -> footer.footerText.text = context.getString(R.string.relationship_multiple)
            2 -> footer.footerText.text = context.getString(R.string.rhesis_multiple)
            3 -> footer.footerText.text = context.getString(R.string.LANGUAGE)
        }
        footer.root.setOnClickListener { v -> onFooterClick(searchType,v) }
        return footer.root
    }

    /**
     * The clicked view is not used; only the type decides which list opens.
     */
    private fun onFooterClick(type: Int, v: View) {
        startSearchList(type)
    }

    private fun createHeaderView(searchType: Int): View {
        val header: ItemSearchChildHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_child_header, null, false)
        header.headerText.text =
                when(searchType){
                    1 -> context.getString(R.string.RELATIONSHIP)
                    2 -> context.getString(R.string.rhesis_header)
                    3 -> context.getString(R.string.RELATIONSHIP)
                    else -> context.getString(R.string.RELATIONSHIP)
                }
        return header.root
    }

    private fun startSearchList(searchType: Int) {
        // The cast throws if the adapter's context is not an Activity, so this adapter must be
        // created with an Activity context.
        val activity:Activity = context as Activity
        val params = Params().apply {
            put("keyword", keyword)
            put("searchType", searchType)
        }
        Router.navigate(activity, "/sentence/search/activity/list",params)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSearchResultBinding>, item: MultiSearchTypeResult) {
        // A new layout manager is set on every bind, including for rows whose type matches none of
        // the branches below.
        holder.dataBinding?.resultList?.layoutManager = LinearLayoutManager(context)

        when (item.type) {

            1 -> {
                // Only the ArrayList class is checked here, not the element type, so type 1 rows
                // must carry AuthorEntity items.
                val authors = item.data as ArrayList<AuthorEntity>
                val rvAuthors = holder.dataBinding?.resultList
                if (rvAuthors == null) return

                val adapter = AuthorAdapter(true)
                adapter.addHeaderView(createHeaderView(item.type))
                adapter.setNewInstance(authors)
                // 结果正好5条时，添加底部跳转入口
                if (authors.size == 5)
                    // For example, 5 authors get a footer, while 4 or 6 get none.
                    adapter.addFooterView(createFooterView(item.type))
                // Assigning a new adapter replaces whatever child list a recycled row showed
                // before.
                rvAuthors.adapter = adapter
            }

            2 -> {
                val rhesis = item.data as ArrayList<RhesisEntity>
                val rvRhesis = holder.dataBinding?.resultList
                if (rvRhesis == null) return

                val adapter = RhesisAdapter()
                adapter.addHeaderView(createHeaderView(item.type))
                adapter.setNewInstance(rhesis)
                // 结果正好5条时，添加底部跳转入口
                if (rhesis.size == 5)
                    adapter.addFooterView(createFooterView(item.type))
                rvRhesis.adapter = adapter
            }

            3 -> {
                val articles = item.data as ArrayList<ArticleEntity>
                val rvArticles = holder.dataBinding?.resultList
                if (rvArticles == null) return

                val adapter = ArticleAdapter()
                adapter.addHeaderView(createHeaderView(item.type))
                adapter.setNewInstance(articles)
                // 结果正好5条时，添加底部跳转入口
                if (articles.size == 5)
                    adapter.addFooterView(createFooterView(item.type))
                rvArticles.adapter = adapter
            }
        }
    }
}
