/*
 * Lists authors by name with a quoted dynasty line that is shown only when showDynasty is true at
 * construction. A click opens the author detail route and adds the author to history.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemClassifyAuthorBinding
import com.galtetro.poetry.db.manager.HistoryDBManager
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.format.quote

/**
 * 作者栏目
 */
class AuthorAdapter(private val showDynasty: Boolean = false) : BaseQuickAdapter<AuthorEntity, BaseDataBindingHolder<ItemClassifyAuthorBinding>>(R.layout.item_classify_author) {
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads adapter.data directly, so the position must lie within the current list.
        val item = adapter.data[position] as AuthorEntity
        ARouter.getInstance()
                .build("/sentence/detail/author")
                .withString("authorId", item.id)
                .navigation()
        HistoryDBManager.getInstance().addHistory(item)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemClassifyAuthorBinding>, item: AuthorEntity) {
        holder.dataBinding?.textView1?.text = item.name
        // A null dynasty sets null text instead of calling quote.
        holder.dataBinding?.textView2?.text = item.dynasty?.let { quote(it) }
        // With showDynasty false the dynasty view is GONE, so it takes no space even though its
        // text was set above.
        holder.dataBinding?.textView2?.visibility = if (showDynasty) View.VISIBLE else View.GONE
    }

    init {
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> onItemClick(adapter, view, position) }
    }
}
