package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Configures an activity's status bar to be transparent, with content laid out behind it, and pads
 * a header view so its content starts below the bar. setStatusBarStyle sets system UI flags on the
 * window's decor view. adjustViewForStatusBar resizes one view using the measured status bar
 * height.
 */
object StatusBarUtils {

    fun setStatusBarStyle(activity: Activity, lightStatusBar: Boolean, fullLayout: Boolean) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        var flags: Int
        if (fullLayout) {
            // Full layout also hides the status bar and lets content extend under the navigation
            // bar.
            flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (lightStatusBar) {
            // The light status bar flag is only added on API 23 and above; on older versions the
            // bar stays as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = flags or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
            activity.window.decorView.setSystemUiVisibility(flags);
        } else {
            flags = flags or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            activity.window.decorView.setSystemUiVisibility(flags);
        }
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.setStatusBarColor(Color.TRANSPARENT)
    }

    fun adjustViewForStatusBar(context: Context?, view: View?) {
        if (context == null) {
            return
        }
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        val params = view?.getLayoutParams()
        if (params != null) {
            // The height is the status bar height plus 48dp in pixels. With a 72px bar and 48dp at
            // density 3, the height is 72 + 144 = 216. The padding call resets left, right and
            // bottom padding to 0.
            params.height = statusBarHeight + (AutoSizeUtils.dp2px(context, 48.toFloat()))
            view?.setPadding(0, statusBarHeight, 0, 0)
        }
    }
}
