/*
 * Tells whether the caller runs on the main looper, and posts blocks to that looper through one
 * handler that is made on first use.
 */
package app.core.base.util

import android.os.Handler
import android.os.Looper

object AppThread {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    fun postToMain(block: () -> Unit) {
        mainHandler.post(block)
    }
}
