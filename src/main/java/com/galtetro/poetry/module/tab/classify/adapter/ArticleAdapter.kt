/*
 * Binds each article's title, author line and first sentence of content, and a click opens the
 * article detail route with its id and records the article in history.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemClassifyArticleBinding
import com.galtetro.poetry.db.manager.HistoryDBManager
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.utils.TextSplitter
import app.text.html.toSpanned

class ArticleAdapter : BaseQuickAdapter<ArticleEntity, BaseDataBindingHolder<ItemClassifyArticleBinding>>(R.layout.item_classify_article) {
    override fun convert(holder: BaseDataBindingHolder<ItemClassifyArticleBinding>, item: ArticleEntity) {
        holder.dataBinding?.textView3?.text = item.title
        // Only the first sentence from TextSplitter is shown, converted by toSpanned so its markup
        // renders as styled text.
        holder.dataBinding?.textView2?.text = TextSplitter.firstSentence(item.content).toSpanned()
        holder.dataBinding?.textView1?.text = item.jointAuthorInfo()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked item is fetched by position from the adapter passed to the listener, which
        // is this adapter.
        val item = adapter.getItem(position) as ArticleEntity
        ARouter.getInstance()
                .build("/sentence/detail/article")
                .withString("articleId", item.id)
                .navigation()
        HistoryDBManager.getInstance().addHistory(item)
    }

    /**
     * The click handler is registered once at construction, so every list using this adapter
     * navigates the same way.
     */
    init {
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> onItemClick(adapter, view, position) }
    }
}
