/*
 * Shows authors grouped under header rows. Headers use the simple title layout and show the
 * section title. Other rows use the author layout and show the author's name. Clicking an author
 * row opens the author detail route and records that author in history.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.db.manager.HistoryDBManager
import com.galtetro.poetry.entity.AuthorSectionEntity

/**
 * 作者栏目
 */
class AuthorSectionAdapter : BaseSectionQuickAdapter<AuthorSectionEntity, BaseViewHolder>(R.layout.item_simple_title) {
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as AuthorSectionEntity
        // Clicks on header rows stop here, so only author rows navigate or write history.
        if (item.header) {
            return
        }
        ARouter.getInstance()
                .build("/sentence/detail/author")
                .withString("authorId", item.author?.id)
                .navigation()
        HistoryDBManager.getInstance().addHistory(item.author)
    }

    override fun convert(helper: BaseViewHolder, item: AuthorSectionEntity) {
        helper.setText(com.galtetro.poetry.R.id.textView1, item.author?.name)
    }

    init {
        setNormalLayout(R.layout.item_classify_author)
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> onItemClick(adapter, view, position) }
    }

    override fun convertHeader(helper: BaseViewHolder, item: AuthorSectionEntity) {
        helper.setText(com.galtetro.poetry.R.id.textView3, item.title)
    }
}
