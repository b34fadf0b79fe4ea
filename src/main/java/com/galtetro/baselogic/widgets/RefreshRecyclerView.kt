/*
 * A FrameLayout that inflates a layout holding a SmartRefreshLayout and a RecyclerView as its own
 * child. It exposes both views, so callers set the adapter and refresh listeners on them directly.
 */
package com.galtetro.baselogic.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtetro.baselogic.R
import com.galtetro.baselogic.databinding.LayoutRefreshRecyclerviewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 直接封装SmartRefresh的RecyclerView
 */
class RefreshRecyclerView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var refreshLayout: SmartRefreshLayout
    private var recyclerView: RecyclerView

    init {
        // Passing this with attachToRoot true makes the inflated tree this view's child. Both
        // fields are set here before any getter can run.
        val viewBinding = DataBindingUtil.inflate<LayoutRefreshRecyclerviewBinding>(
            LayoutInflater.from(context),
            R.layout.layout_refresh_recyclerview, this, true
        )
        refreshLayout = viewBinding.refresh
        recyclerView = viewBinding.recyclerview
    }
    fun getRecyclerView() : RecyclerView{
        return recyclerView
    }

    fun getRefresh():SmartRefreshLayout{
        return refreshLayout
    }
}
