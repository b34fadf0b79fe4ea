/*
 * Reads device facts: the model, the SDK level, the memory figures and the Android ID.
 */
package app.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceUtils {

    fun getModel(): String = Build.MODEL

    fun getSdkInt(): Int = Build.VERSION.SDK_INT

    /**
     * Memory still free for apps, in bytes.
     */
    fun getAvailMemory(context: Context): Long = memoryInfo(context).availMem

    /**
     * The device's memory, in bytes.
     */
    fun getTotalMemory(context: Context): Long = memoryInfo(context).totalMem

    /**
     * If the service is missing, info comes back unfilled, so both memory getters then give 0.
     */
    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // A null from the settings provider becomes "".
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
