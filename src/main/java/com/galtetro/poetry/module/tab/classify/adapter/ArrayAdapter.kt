/*
 * Lists strings and colors the row at the selected position red and the rest grey. Changing the
 * selection scrolls to it and redraws only the old and new rows.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemArrayBinding
import app.util.ResourceHelper

class ArrayAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemArrayBinding>>(R.layout.item_array) {
    private var selectedPosition = 0
    override fun convert(holder: BaseDataBindingHolder<ItemArrayBinding>, item: String) {
        holder.dataBinding?.textView?.text = item
        // getItemPosition looks the item up by value, so duplicate strings all take the first
        // match's position.
        holder.dataBinding?.textView?.setTextColor(if (getItemPosition(item) == selectedPosition) ResourceHelper.getColor(context, R.color.red) else ResourceHelper.getColor(context, R.color.grey6))
    }

    fun setSelectedPosition(position: Int) {
        // Selecting the current position does nothing; otherwise both rows are rebound so their
        // colors swap.
        if (selectedPosition != position) {
            recyclerView.smoothScrollToPosition(position)
            val pre = selectedPosition
            selectedPosition = position
            notifyItemChanged(position)
            notifyItemChanged(pre)
        }
    }
}
