/*
 * Linear layout manager, vertical and not reversed by default, that makes both instant and smooth
 * scrolls to a position align that item with the start of the list.
 */
package com.galtetro.baseui.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollTopLinearLayoutManager @JvmOverloads constructor(context: Context?, orientation: Int = VERTICAL, reverseLayout: Boolean = false) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // The plain scroll from super only makes the item visible; offset 0 pins its leading edge
        // to the start of the list.
        scrollToPositionWithOffset(position, 0)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        super.smoothScrollToPosition(recyclerView, state, position)
        // The default scroller from super is replaced when this one starts, so the snap-to-start
        // preference of TopSmoothScroller wins.
        val topSmoothScroller = TopSmoothScroller(recyclerView.context)
        topSmoothScroller.targetPosition = position
        startSmoothScroll(topSmoothScroller)
    }
}
