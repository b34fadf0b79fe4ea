package app.util

import android.content.Context

object ScreenUtils {

    /**
     * The system status bar height in pixels, 0 where the system gives none.
     */
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when no such resource exists.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
