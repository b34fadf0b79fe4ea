/*
 * Shows sectioned data of any type. Headers bind their title, and normal rows, laid out with
 * item_hot, show a label's text or an author's name.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.CommonSectionEntity
import com.galtetro.poetry.entity.LabelEntity

class GridSectionAdapter<T> : BaseSectionQuickAdapter<CommonSectionEntity<T>, BaseViewHolder>(R.layout.item_simple_title) {
    init {
        setNormalLayout(R.layout.item_hot)
    }

    override fun convert(helper: BaseViewHolder, item: CommonSectionEntity<T>) {
        // Data that is neither a LabelEntity nor an AuthorEntity sets no text on the row.
        item.data.let {
            if (it is LabelEntity) {
                helper.setText(com.galtetro.poetry.R.id.textView, it.label)
            } else if (it is AuthorEntity) {
                helper.setText(com.galtetro.poetry.R.id.textView, it.name)
            } else {
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: CommonSectionEntity<T>) {
        helper.setText(com.galtetro.poetry.R.id.textView3, item.title)
    }
}
