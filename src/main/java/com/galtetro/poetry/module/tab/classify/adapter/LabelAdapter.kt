/*
 * Shows a list of LabelEntity rows, each inflated from item_classify_label, and copies each
 * entity's label into that row's bound textView.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemClassifyLabelBinding
import com.galtetro.poetry.entity.LabelEntity

class LabelAdapter : BaseQuickAdapter<LabelEntity, BaseDataBindingHolder<ItemClassifyLabelBinding>> (R.layout.item_classify_label){
    override fun convert(holder: BaseDataBindingHolder<ItemClassifyLabelBinding>, item: LabelEntity) {
        // The binding and textView are nullable here, so when either is missing the row's text is
        // simply not set.
        holder.dataBinding?.textView?.let {
            it.text = item.label
        }
    }
}
