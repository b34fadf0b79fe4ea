/*
 * Fills each item_rhesis_card row from a RhesisEntity. TextSplitter breaks the content into one
 * phrase per line, and that text goes into cardVerticalText. The author goes into cardText, and
 * TextSizeHelper sets the size of both. Taps on the QR-code and share views are reported through
 * the base adapter's child-click listener.
 */
package com.galtetro.poetry.module.tab.rhesis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemRhesisCardBinding
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.helper.TextSizeHelper
import com.galtetro.poetry.utils.TextSplitter

class HomeRhesisAdapter:BaseQuickAdapter<RhesisEntity, BaseDataBindingHolder<ItemRhesisCardBinding>>(R.layout.item_rhesis_card) {

    init {
        addChildClickViewIds(R.id.text_qrcode)
        addChildClickViewIds(R.id.text_share)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemRhesisCardBinding>, item: RhesisEntity) {
        holder.dataBinding?.cardVerticalText?.let {
            it.text = TextSplitter.splitLines(item.content)
            it.textSize = TextSizeHelper.getContentTextSize()
        }
        holder.dataBinding?.cardText?.let {
            it.text = item.author
            it.textSize = TextSizeHelper.getAuthorTextSize()
        }
    }

    /**
     * Each position is its own view type, so rows never share recycled view holders.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

}
