/*
 * Smooth scroller that snaps the target item's start to the list's start on both axes, for the
 * ScrollTop layout managers.
 */
package com.galtetro.baseui.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 平滑滚动时将目标item对齐到列表起始位置的[LinearSmoothScroller]
 */
internal class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
