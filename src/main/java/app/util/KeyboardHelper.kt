package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    private const val DIALOG_WIDTH_RATIO = 0.85f

    /**
     * Dialog width in landscape: a share of the screen's height, its shorter side there.
     */
    fun getLandscapeWidth(activity: Activity): Int {
        // Example: 1000 px high gives 850; toInt drops any fraction.
        return (activity.resources.displayMetrics.heightPixels * DIALOG_WIDTH_RATIO).toInt()
    }

    /**
     * Dialog width in portrait: a share of the screen's width.
     */
    fun getPortraitWidth(activity: Activity): Int {
        return (activity.resources.displayMetrics.widthPixels * DIALOG_WIDTH_RATIO).toInt()
    }

    /**
     * This nested object is KeyboardHelper.ScreenUtils, separate from app.util.ScreenUtils.
     */
    object ScreenUtils {

        fun showSoftKeyboard(view: View, activity: Activity) {
            // Focus comes first, since the input method serves the focused view.
            view.requestFocus()
            // Without the service, showing and hiding do nothing.
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        fun hideSoftKeyboard(activity: Activity, view: View) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
