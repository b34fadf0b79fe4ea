/*
 * Shows and hides the embedded loading overlay on an activity's root view, and the fragment
 * versions delegate to their host activity. The overlay is looked up again by its fixed view id
 * under the decor view. A repeated show therefore only updates the message of the overlay it
 * finds, and hide stops its drawable and removes it from the root view.
 */
package com.galtetro.baseui.loading

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.base.common.util.ActivityHelper
import app.util.RelaLog
import com.galtetro.baseui.R

fun Activity.showEmbeddedLoading(message: String? = null) {
    // No overlay is added to an activity that is finishing or destroyed.
    if (isFinishing || isDestroyed) return
    obtainEmbeddedLoading(message)
}

fun Activity.hideEmbeddedLoading() {
    val activity = ActivityHelper.resolveActivity(this)
    val loadingView = activity.findLoadingView()
    // Returns early when no view has the loading id or when that view is of another type.
    val dialog: EmbeddedLoadingDialog? = loadingView as? EmbeddedLoadingDialog ?: return
    dialog?.stopLoading()
    ActivityHelper.getRootView(activity).removeView(dialog)
}

private fun Activity.findLoadingView(): View? {
    return window.decorView.findViewById(R.id.id_view_loading)
}

private fun Activity.obtainEmbeddedLoading(message: String?): EmbeddedLoadingDialog? {
    val activity = ActivityHelper.resolveActivity(this)
    // Without a root view there is nowhere to attach the overlay, so it logs the activity name and
    // returns null.
    if (ActivityHelper.getRootView(activity) == null) {
        RelaLog.logDebug("getRootView failed: ${activity.localClassName}")
        return null
    }
    val loadingView = activity.findLoadingView()
    val dialog: EmbeddedLoadingDialog? = loadingView as? EmbeddedLoadingDialog
    if (dialog != null) {
        dialog.setMessage(message)
        return dialog
    }
    return EmbeddedLoadingDialog(activity).apply {
        setMessage(message)
        val container = ActivityHelper.getRootView(activity)
        // MATCH_PARENT both ways, so the overlay covers the whole root view.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        setLayoutParams(layoutParams)
        // findLoadingView relies on this id to reuse or remove the overlay later.
        id = R.id.id_view_loading
        container.addView(this)
        startLoading()
    }
}

/**
 * Does nothing when the fragment has no activity.
 */
fun Fragment.showEmbeddedLoading(message: String? = null) {
    activity?.showEmbeddedLoading(message)
}

fun Fragment.hideEmbeddedLoading() {
    activity?.hideEmbeddedLoading()
}
