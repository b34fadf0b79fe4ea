/*
 * Turns AppBarLayout offset changes into EXPANDED, COLLAPSED or INTERNEDIATE states and passes
 * each one to a listener. The last state is kept between callbacks.
 */
package com.galtetro.poetry.utils

import com.google.android.material.appbar.AppBarLayout

class CollapsingToolbarStateTracker {

    private var state: CollapsingToolbarLayoutState = CollapsingToolbarLayoutState.EXPANDED

    private fun onOffsetChanged(
        listener: (CollapsingToolbarLayoutState) -> Unit,
        layout: AppBarLayout, offset: Int
    ) {
        // An offset of 0 means fully expanded. An absolute offset at or beyond totalScrollRange
        // means collapsed; for example, -300 with a range of 300 counts as collapsed. Anything in
        // between is INTERNEDIATE. The listener runs on every offset change, even when the state
        // has not changed.
        if (offset == 0) {
            if (state != CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED // 修改状态标记为展开
            }
            listener(state)
        } else if (Math.abs(offset) >= layout.totalScrollRange) {
            if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                state = CollapsingToolbarLayoutState.COLLAPSED // 修改状态标记为折叠
            }
            listener(state)
        } else {
            if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                state = CollapsingToolbarLayoutState.INTERNEDIATE // 修改状态标记为中间
            }
            listener(state)
        }
    }

    fun observeState(layout: AppBarLayout?, listener: (CollapsingToolbarLayoutState) -> Unit) {
        layout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChanged(listener, appBarLayout, offset)
        })
    }

}
