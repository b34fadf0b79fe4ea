package app.core.common.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkHelper {

    /**
     * True when the active network has an HTTP proxy set, which a request asking to bypass
     * proxies then goes around.
     */
    fun isProxyBypassed(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // A missing service counts as no proxy; defaultProxy is null when none is set.
        return manager.defaultProxy != null
    }
}
