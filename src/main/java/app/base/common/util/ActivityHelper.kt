package app.base.common.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object ActivityHelper {

    /**
     * An embedded child activity resolves to the activity that holds it.
     */
    fun resolveActivity(activity: Activity): Activity {
        var result = activity
        // Walks up through every parent, so nested embedding resolves to the outermost activity.
        while (result.parent != null) {
            result = result.parent
        }
        return result
    }

    /**
     * The window's content frame, which holds the activity's layout.
     */
    fun getRootView(activity: Activity): ViewGroup {
        // The cast to ViewGroup throws if the content view is not one.
        return activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
    }
}
