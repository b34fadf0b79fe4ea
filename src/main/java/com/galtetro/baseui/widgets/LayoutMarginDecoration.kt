/*
 * Gives each item of a grid RecyclerView its offsets from its adapter position, so columns are
 * split by spacing and rows by verticalMargin without padding. The constructor stores the values
 * once, and getItemOffsets runs for every item and picks one of two formulas by includeEdge.
 */
package com.galtetro.baseui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于给[RecyclerView]的item添加间距，而不是利用padding实现
 * [spanCount] 列数
 * [spacing] 单位px
 * [includeEdge] item布局距离边缘是否留有间隙
 * [verticalMargin] item之间的垂直间距，单位px
 */
class LayoutMarginDecoration : RecyclerView.ItemDecoration {
    private var spanCount: Int = 0
    private var spacing: Int = 0
    private var verticalMargin: Int = 0
    private var includeEdge: Boolean = false

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean, verticalMargin: Int) {
        this.spanCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
        this.verticalMargin = verticalMargin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // item position
        val position = parent.getChildAdapterPosition(view)
        // spanCount must be non-zero, since it is used as a divisor here and below.
        val column = position % spanCount // item column
        if (includeEdge) {
            // Each item gets the same total width of offsets, and the outer edges get spacing too;
            // with spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so each gap adds up to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = verticalMargin
            }
            outRect.bottom = verticalMargin // item bottom
        } else {
            // Without edges, the outer sides get 0; with spanCount 3 and spacing 30 the offsets
            // are 0/20, 10/10 and 20/0, and only rows after the first get a top margin.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = verticalMargin
            } // item top
        }
    }
}
