/*
 * Keeps one loading dialog per activity in a map shared with LoadingDialog and offers show and
 * dismiss functions for activities and fragments. A show reuses the activity's registered dialog,
 * or else creates, registers and shows a new one. In both cases it then posts a message update to
 * the main looper, so the update runs after the current call returns. Dismissing stops every
 * registered dialog, not just the caller's, and then clears the map.
 */
package com.galtetro.baseui.loading

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Keyed by activity; a dialog removes its own entry on dismiss or ON_STOP, and dismissAll clears
 * the whole map.
 */
private val dialogs = HashMap<FragmentActivity, LoadingDialog>()

internal fun getDialogs(): HashMap<FragmentActivity, LoadingDialog> {
    return dialogs
}

/**
 * 隐藏所有dialog
 */
fun Fragment.dismissLoading() {
    activity?.dismissAll()
}

fun FragmentActivity.dismissAll() {
    dialogs.entries.forEach {
        it.value.stopLoading()
    }
    dialogs.clear()
}

/**
 * 查找Activity关联的dialog
 */
private fun findDialog(activity: Activity): LoadingDialog? {
    // Linear scan that compares each key with the activity and returns the first matching dialog,
    // or null if none matches.
    dialogs.entries.onEach {
        if (it.key == activity) {
            return it.value
        }
    }
    return null
}


/**
 * 显示Loading对话框
 */
private fun showDialog(activity: Activity, message: String?): LoadingDialog {
    val existingDialog = findDialog(activity)
    // A new dialog is registered at once, so a second call before the posted task runs finds it
    // and only updates the message.
    val loadingDialog = existingDialog ?: LoadingDialog(activity as FragmentActivity).apply {
        attachDialog(this, message, activity)
        this.startLoading()
        //如果是第一次创建，post后续逻辑
        Handler(Looper.getMainLooper()).post {
            updateMessage(this, message)
        }
    }
    if (existingDialog != null) {
        //如果已创建，更新message
        Handler(Looper.getMainLooper()).post {
            updateMessage(existingDialog, message)
        }
    }
    return loadingDialog
}

/**
 * 关联Activity与Dialog
 */
private fun attachDialog(loadingDialog: LoadingDialog, message: String?, activity: Activity) {
    // Before the view holders bind, this call may not reach the message view, and the update
    // posted in showDialog repeats it.
    loadingDialog.setMessage(message)
    dialogs[activity as FragmentActivity] = loadingDialog
}

/**
 * 更新Message
 */
private fun updateMessage(loadingDialog: LoadingDialog?, message: String?) {
    loadingDialog?.setMessage(message)
}

/**
 * 在Fragment上使用，所在activity未finishing且未destroyed时显示
 */
fun Fragment.showLoading(message: String? = null) {
    activity?.showLoading(message)
}

/**
 * 在Activity上使用，activity未finishing且未destroyed时显示
 */
fun FragmentActivity.showLoading(message: String? = null) {
    // No dialog is created or shown for an activity that is finishing or destroyed.
    if (isFinishing || isDestroyed) return
    showDialog(this, message)
}
