/*
 * Layout manager whose smooth scroll to a position is handed to a TopSmoothScroller after the
 * default behaviour has started.
 */
package com.galtetro.poetry.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtetro.baseui.widgets.TopSmoothScroller
import kotlin.jvm.JvmOverloads

class ScrollTopLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    @RecyclerView.Orientation orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        super.smoothScrollToPosition(recyclerView, state, position)
        val topSmoothScroller = TopSmoothScroller(recyclerView.context)
        topSmoothScroller.targetPosition = position
        // Starting this second scroller stops the one that super began, so TopSmoothScroller
        // decides how the target settles.
        startSmoothScroll(topSmoothScroller)
    }

}
