/*
 * Binds FontEntity items into item_font rows, showing only each entity's name; the id is not used
 * here.
 */
package com.galtetro.poetry.module.tab.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemFontBinding
import com.galtetro.poetry.module.tab.my.font.FontEntity

class FontAdapter : BaseQuickAdapter<FontEntity, BaseDataBindingHolder<ItemFontBinding>>(
    R.layout.item_font
) {

    override fun convert(holder: BaseDataBindingHolder<ItemFontBinding>, item: FontEntity) {
        // A row without a data binding is skipped by the safe calls.
        holder.dataBinding?.fontText?.text = item.name
    }
}
