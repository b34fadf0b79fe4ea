/*
 * Abstract base for quick adapters that passes layout id 0 to the parent, and only subclasses can
 * construct it.
 */
package com.galtetro.baseui.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSelectedQuickAdapter<T, VH : BaseViewHolder> protected constructor() : BaseQuickAdapter<T, VH>(0)
