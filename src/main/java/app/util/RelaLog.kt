package app.util

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Writes messages to logcat under one fixed tag. Messages longer than CHUNK_SIZE are split into
 * consecutive entries. Debug output is dropped unless setEnabled(true) has been called, and each
 * debug chunk is prefixed with the calling class and method. Error and info output ignore the
 * enabled flag. Null or empty messages are skipped by every method.
 */
object RelaLog {
    private var enabled = false
    private val TAG = "RelaLog"

    @JvmStatic
    fun logDebug(msg: String?) {
        if (!enabled) {
            return
        }

        if (msg == null || msg.isEmpty()) {
            return
        }
        // The tag is computed once, so every chunk of one message carries the same caller prefix.
        val tag = callerTag()
        if (msg.length > CHUNK_SIZE) {
            var remainingMsg: String = msg
            // A 7000-character message yields chunks of 3072 and 3072 characters, then a final
            // entry of 856.
            while (remainingMsg.length > CHUNK_SIZE) {
                val chunk = remainingMsg.substring(0, CHUNK_SIZE)
                remainingMsg = remainingMsg.substring(CHUNK_SIZE)
                Log.d(TAG, tag + chunk)
            }
            Log.d(TAG, tag + remainingMsg)
        } else {
            Log.d(TAG, tag + msg)
        }
    }

    fun setEnabled(enabled: Boolean) {
        RelaLog.enabled = enabled
    }

    /**
     * 打印错误日志
     */
    @JvmStatic
    fun logError(msg: String?) {
        if (msg == null || msg.isEmpty()) {
            return
        }
        if (msg.length > CHUNK_SIZE) {
            var remainingMsg: String = msg
            while (remainingMsg.length > CHUNK_SIZE) {
                val chunk = remainingMsg.substring(0, CHUNK_SIZE)
                remainingMsg = remainingMsg.substring(CHUNK_SIZE)
                Log.e(TAG, chunk)
            }
            Log.e(TAG, remainingMsg)
        } else {
            Log.e(TAG, msg)
        }
    }

    private fun callerTag(): String {
        var tag = ""
        // Index 0 is callerTag itself and index 1 is logDebug, so index 2 is the code that called
        // logDebug. Calling callerTag from anywhere else would name the wrong frame.
        val stes = Exception().stackTrace
        // getStackTrace()返回数组，通常0索引为当前方法，1索引为调用者方法
        if (stes.size > 2) {
            val f = stes[2]
            var clsName = f.className
            // 去掉包名，只留类名
            val p = clsName.lastIndexOf('.')
            if (p > 0) {
                // For example, "app.ui.MainActivity" becomes "MainActivity", giving a tag like
                // "[MainActivity.onCreate]".
                clsName = clsName.substring(p + 1)
            }
            tag = "[" + clsName + "." + f.methodName + "]"
        }
        return tag
    }

    const val CHUNK_SIZE = 1024 * 3

    @JvmStatic
    fun logInfo(msg: String?) {
        if (msg == null || msg.isEmpty()) {
            return
        }
        if (msg.length > CHUNK_SIZE) {
            var remainingMsg: String = msg
            while (remainingMsg.length > CHUNK_SIZE) {
                val chunk = remainingMsg.substring(0, CHUNK_SIZE)
                remainingMsg = remainingMsg.substring(CHUNK_SIZE)
                Log.i(TAG, chunk)
            }
            Log.i(TAG, remainingMsg)
        } else {
            Log.i(TAG, msg)
        }
    }
}
