/*
 * Shows poems in a list, one row per ArticleEntity with its title, processed content and author,
 * and turns a row tap into navigation to the poem detail route plus a history record.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemClassifyPoetryBinding
import com.galtetro.poetry.db.manager.HistoryDBManager
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.utils.ContentFormatter
import lib.text.core.util.convert.TextConverter

/**
 * 诗词列表 Adapter
 */
class PoetryAdapter :
    BaseQuickAdapter<ArticleEntity, BaseDataBindingHolder<ItemClassifyPoetryBinding>>(
        R.layout.item_classify_poetry
    ) {

    init {
        setOnItemClickListener { adapter, view, position -> openDetail(adapter, view, position) }
    }

    /**
     * 打开文章详情，并记录浏览历史
     */
    private fun openDetail(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The item is read back from the adapter that fired the click; its id goes to the detail
        // route as articleId before the same entity is added to the browsing history.
        val item = adapter.getItem(position) as ArticleEntity
        ARouter.getInstance()
            .build("/sentence/detail/poetry")
            .withString("articleId", item.id)
            .navigation()
        HistoryDBManager.getInstance().addHistory(item)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemClassifyPoetryBinding>,
        item: ArticleEntity
    ) {
        // dataBinding may be null, in which case the safe calls leave the row unbound.
        holder.dataBinding?.tvPoetryTitle?.text = item.title
        // Content passes through ContentFormatter.format first, and that result through
        // TextConverter.convert, before it is shown.
        holder.dataBinding?.tvPoetryDesc?.text = TextConverter.convert(ContentFormatter.format(item.content))
        holder.dataBinding?.tvPoetryWriter?.text = item.author
    }

}
