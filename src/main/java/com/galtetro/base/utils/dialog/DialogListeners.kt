/*
 * Marker type that BYBaseDialog implements, grouping the show, dismiss and create callbacks that
 * receive the dialog.
 */
package com.galtetro.base.utils.dialog

import android.view.View

interface DialogListeners {
    interface DialogShowListener{
        fun onShow(dialog: DialogListeners,root: View?,layoutId:Int)
    }
    interface DialogDismissListener{
        fun onDismiss(dialog: DialogListeners?)
    }
    interface DialogCreateListener{
        fun onCreate(dialog: DialogListeners?)
    }

}
