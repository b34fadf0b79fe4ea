/*
 * Window-based loading dialog built on DialogBuilder that takes part in the activity-to-dialog map
 * kept by the loading manager. Its view holders capture the loading and message views when
 * DialogBuilder binds them, and until then the nullable fields turn startLoading's drawable start
 * and setMessage into no-ops. On dismiss it stops the drawable, removes its own map entry and
 * detaches its lifecycle observer. An ON_STOP of the activity stops the dialog and removes the
 * activity's entry.
 */
package com.galtetro.baseui.loading

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.ResourceHelper
import com.galtetro.base.utils.dialog.DialogBuilder
import com.galtetro.base.utils.dialog.DialogListeners
import com.galtetro.baseui.R
import com.galtetro.baseui.loading.core.LoadingIndicatorFactory
import com.galtetro.baseui.loading.core.Style

/**
 * loading对话框
 */
internal class LoadingDialog(activity: FragmentActivity) : DialogBuilder(activity, R.layout.dialog_loading) {

    /**
     * This stays null until the holder binds, and every use goes through a safe call.
     */
    private var loadingView: LoadingView? = null
    private var messageView: TextView? = null
    /**
     * The dismiss listener reads this before it is assigned further down in init, but the listener
     * only runs on a dismiss that comes after init.
     */
    private lateinit var stopObserver: LifecycleObserver

    init {
        addViewHolder(object : DialogBuilder.ViewHolder<LoadingView>(R.id.loadingView) {
            override fun onBind(dialog: DialogBuilder?, view: LoadingView) {
                loadingView = view
                val indicator = LoadingIndicatorFactory.create(Style.WAVE)
                view.indeterminateDrawable = indicator
                view.setColor(ResourceHelper.getColor(activity, R.color.colorPrimary))
            }
        })
        addViewHolder(object : DialogBuilder.ViewHolder<TextView>(R.id.tvMessage) {
            override fun onBind(dialog: DialogBuilder?, view: TextView) {
                messageView = view
            }
        })

        // The back key may cancel the dialog, but a touch outside it may not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        // A dim amount of 0 leaves the content behind the dialog undimmed.
        setDimAmount(0f)
        setOnByDialogDismissListener(object : DialogListeners.DialogDismissListener {
            override fun onDismiss(dialog: DialogListeners?) {
                loadingView?.indeterminateDrawable?.stop()
                //移除dismiss之后的(只移除自己，同一activity可能已登记新的dialog)
                if (getDialogs()[activity] === this@LoadingDialog) getDialogs().remove(activity)
                activity.lifecycle.removeObserver(stopObserver)
            }
        })
        // On ON_STOP the dialog is dismissed and unregistered, so returning to the activity needs
        // a fresh show call. The observer leaves with the dialog.
        stopObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                stopLoading()
                getDialogs().remove(activity)
            }
        }
        // The observer is tied to this activity's lifecycle and is removed again in the dismiss
        // listener.
        activity.lifecycle.addObserver(stopObserver)
    }

    fun stopLoading() {
        dismiss()
        loadingView?.indeterminateDrawable?.stop()
    }

    /**
     * show runs first so the views can be bound; if loadingView is still null, no drawable is
     * started here.
     */
    fun startLoading() {
        show()
        loadingView?.indeterminateDrawable?.start()
    }

    /**
     * A null or empty message hides the message view, and before binding the call changes nothing.
     */
    fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            messageView?.text = message
            messageView?.visibility = View.VISIBLE
        } else {
            messageView?.visibility = View.GONE
        }
    }
}
