/*
 * Routes the dialog's cancel and dismiss events through a WeakDialogListener, so the Dialog
 * reaches this fragment only through a weak reference. The listener is installed once the activity
 * has been created.
 */
package com.galtetro.base.utils.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

open class LeakDialogFragment : DialogFragment() {
    private var cancelDismissListener: WeakDialogListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cancelDismissListener = WeakDialogListener(this)
        dialog?.setOnCancelListener(cancelDismissListener)
        dialog?.setOnDismissListener(cancelDismissListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelDismissListener = null
    }

}
