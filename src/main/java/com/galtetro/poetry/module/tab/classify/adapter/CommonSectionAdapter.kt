/*
 * Binds grouped classify lists: header rows show the section title in item_classify_tag, while
 * normal rows show one line of text drawn from the entry's data.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.CommonSectionEntity
import com.galtetro.poetry.entity.LabelEntity

class CommonSectionAdapter<T> :
    BaseSectionQuickAdapter<CommonSectionEntity<T>, BaseViewHolder>(R.layout.item_classify_tag, null) {

    init {
        setNormalLayout(R.layout.item_classify_container_item)
    }

    override fun convert(holder: BaseViewHolder, item: CommonSectionEntity<T>) {
        // The type of data is tested at bind time, since T itself is erased; a LabelEntity shows
        // its label, an AuthorEntity its name, and any other type writes no text.
        if (item.data is LabelEntity) {
            holder.setText(R.id.tv_classify_container_item, item.data.label)
        } else if (item.data is AuthorEntity) {
            holder.setText(R.id.tv_classify_container_item, item.data.name)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: CommonSectionEntity<T>) {
        helper.setText(R.id.tv_classify_group_title, item.title)
    }

}
