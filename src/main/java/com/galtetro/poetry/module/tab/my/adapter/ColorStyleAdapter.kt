/*
 * Binds a list of FontEntity items into item_color_style rows, where each row shows only the
 * entity's name.
 */
package com.galtetro.poetry.module.tab.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemColorStyleBinding
import com.galtetro.poetry.module.tab.my.font.FontEntity

class ColorStyleAdapter : BaseQuickAdapter<FontEntity, BaseDataBindingHolder<ItemColorStyleBinding>>(
    R.layout.item_color_style
) {

    override fun convert(holder: BaseDataBindingHolder<ItemColorStyleBinding>, item: FontEntity) {
        // Without a data binding, the safe calls skip the row and its text stays unchanged.
        holder.dataBinding?.colorStyleText?.text = item.name
    }
}
