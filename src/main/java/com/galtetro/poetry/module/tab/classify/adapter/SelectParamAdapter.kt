/*
 * Inflates item_select_param for items of any type but binds nothing and handles no clicks, so
 * every row shows the layout as inflated.
 */
package com.galtetro.poetry.module.tab.classify.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ItemSelectParamBinding

class SelectParamAdapter : BaseQuickAdapter<Any, BaseDataBindingHolder<ItemSelectParamBinding>>(R.layout.item_select_param) {
    override fun convert(holder: BaseDataBindingHolder<ItemSelectParamBinding>, item: Any) {
        // Items are not bound to the view.
    }
}
