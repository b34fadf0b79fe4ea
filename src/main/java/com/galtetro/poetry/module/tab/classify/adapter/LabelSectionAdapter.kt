/*
 * Binds a sectioned list of labels, giving each header its section title and each normal row the
 * text of its label, with the same two layouts as CommonSectionAdapter.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.entity.LabelEntity
import com.galtetro.poetry.entity.LableSectionEntity

class LabelSectionAdapter : BaseSectionQuickAdapter<LableSectionEntity, BaseViewHolder>(
    R.layout.item_classify_tag,
    null
) {

    init {
        setNormalLayout(R.layout.item_classify_container_item)
    }

    override fun convert(holder: BaseViewHolder, item: LableSectionEntity) {
        val label = item.label
        // The label may be null; the safe call passes null on to setText instead of throwing.
        holder.setText(R.id.tv_classify_container_item, label?.label)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LableSectionEntity) {
        helper.setText(R.id.tv_classify_group_title, item.title)
    }

}
