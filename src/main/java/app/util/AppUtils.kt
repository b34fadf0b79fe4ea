/*
 * Reads the app's own version name and version code from its package info, giving "" when the name
 * is missing.
 */
package app.util

import android.content.Context
import android.os.Build

object AppUtils {

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28 on; older releases offer only the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }
}
