package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util.toast.ToastUtils

/**
 * Helpers that place plain text on the system clipboard.
 */
object ClipboardUtils {

    /**
     * Copy the specified text to the clipboard, and display a Toast to indicate the copy is successful.
     */
    fun copyAndToast(context: Context, sequence: CharSequence?) {
        copyToClipboard(context, sequence, true)
    }

    /**
     * @param showToast If to show the Toast feedback, set this parameter to true.
     */
    fun copyToClipboard(context: Context, sequence: CharSequence?, showToast: Boolean) {
        val obj = context.getSystemService(Context.CLIPBOARD_SERVICE)
        // If the service is missing or of another type, nothing is copied, but the toast below is
        // still shown.
        val clipboardManager: ClipboardManager? =
                if (obj is ClipboardManager) obj else null
        // A null label is passed, so the clip carries only the text.
        clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, sequence))
        if (showToast) {
            ToastUtils.show("复制成功")
        }
    }

}
