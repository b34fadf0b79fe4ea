/*
 * Binds each rhesis' content and its source reference line. A click opens the article detail route
 * for the rhesis' articleId, not its own id, and then records the rhesis in history.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemClassifyRhesisBinding
import com.galtetro.poetry.db.manager.HistoryDBManager
import com.galtetro.poetry.entity.RhesisEntity

class RhesisAdapter : BaseQuickAdapter<RhesisEntity, BaseDataBindingHolder<ItemClassifyRhesisBinding>>(R.layout.item_classify_rhesis) {
    override fun convert(holder: BaseDataBindingHolder<ItemClassifyRhesisBinding>, item: RhesisEntity) {
        holder.dataBinding?.textView2?.text = item.content
        holder.dataBinding?.textView1?.text = item.jointArticleRefer()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Navigation is requested before the history write, so the detail screen opens even if
        // recording fails.
        val rhesis = adapter.getItem(position) as RhesisEntity
        ARouter.getInstance()
                .build("/sentence/detail/article")
                .withString("articleId", rhesis.articleId)
                .navigation()

        HistoryDBManager.getInstance().addHistory(rhesis)
    }

    /**
     * Clicks are wired at construction, so RhesisListFragment only has to attach the adapter.
     */
    init {
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> onItemClick(adapter, view, position) }
    }
}
