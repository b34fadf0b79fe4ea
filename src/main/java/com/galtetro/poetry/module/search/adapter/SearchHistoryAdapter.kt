/*
 * Binds each search-history string into the row's historyText view; if the row's data binding is
 * null, the row is left unchanged.
 */
package com.galtetro.poetry.module.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSearchHistoryBinding>>(R.layout.item_search_history) {
    override fun convert(holder: BaseDataBindingHolder<ItemSearchHistoryBinding>, item: String) {
        holder.dataBinding?.historyText?.text = item
    }
}
