package app.core.common.util

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityChecker {

    /**
     * True when the device has an active, connected network.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        // A missing service counts as offline; no active network gives null, which also reads as
        // false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
