/*
 * Forwards the dialog's cancel and dismiss events to the DialogFragment's own handlers while it
 * can still be reached. Once the fragment has been garbage collected, the events are silently
 * dropped.
 */
package com.galtetro.base.utils.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * 弱引用DialogFragment,避免Dialog的取消/关闭监听持有Fragment导致内存泄漏
 */
class WeakDialogListener(dialogFragment: DialogFragment) : DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {

    private var dialogRef: WeakReference<DialogFragment>? = WeakReference(dialogFragment)
    override fun onCancel(dialog: DialogInterface) {
        dialogRef?.run {
            this.get()?.onCancel(dialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        dialogRef?.run {
            this.get()?.onDismiss(dialog)
        }
    }

}
