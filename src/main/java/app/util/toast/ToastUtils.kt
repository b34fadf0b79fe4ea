package app.util.toast

import android.widget.Toast
import androidx.annotation.StringRes
import app.core.base.util.AppThread
import app.util.AppContext

/**
 * Short toasts over the application context. A call made off the main thread is posted to it,
 * since a toast can only be shown from a thread with a looper.
 */
object ToastUtils {

    fun show(text: String) {
        if (AppThread.isMainThread()) {
            Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show()
        } else {
            // The re-posted call runs on the main thread, where the check then passes.
            AppThread.postToMain { show(text) }
        }
    }

    fun show(@StringRes resId: Int) {
        // The string is resolved on the caller's thread before any posting.
        show(AppContext.get().getString(resId))
    }
}
