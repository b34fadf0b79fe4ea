/*
 * A concrete dialog whose getters all read from a DialogConfig that its nested Builder fills in.
 * In create, the Builder copies its collected settings and listeners into a new BYDialog and shows
 * it right away, unless the activity is finishing or destroyed. After the base class builds the
 * view, the show listener receives the root view and the layout id. The dismiss listener runs when
 * the fragment is destroyed. Because the instance is retained, neither listener is lost across a
 * configuration change.
 */
package com.galtetro.base.utils.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.galtetro.base.utils.dialog.DialogListeners.DialogCreateListener
import com.galtetro.base.utils.dialog.DialogListeners.DialogDismissListener
import com.galtetro.base.utils.dialog.DialogListeners.DialogShowListener

/**
 * 内部提供Builder创建,提供显示、关闭监听
 */
class BYDialog : BYBaseDialog() {

    private var config = DialogConfig()
    private fun getContentView() = getRootView()

    private var showListener: DialogShowListener?=null
    private var dismissListener: DialogDismissListener?=null

    init {
        // The config and listeners live only in this instance, so it is kept when the activity is
        // recreated (e.g. on rotation) instead of being rebuilt empty.
        retainInstance = true
    }

    /**
     * As a retained fragment, this runs when the fragment is finally removed and not on a
     * configuration change, so the dismiss listener fires on a real close.
     */
    override fun onDestroy() {
        dismissListener?.onDismiss(this)
        super.onDestroy()
    }

    /**
     * The show callback fires at view creation, before onStart has sized the window. It fires only
     * when a content view was produced, so with neither a layout nor a custom view it is skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = showListener
        var contentView = getContentView()
        listener?.let {
            contentView?.let {
                showListener?.onShow(this,getContentView(),getLayoutResId())
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return config.getAnimationStyle()
    }

    override fun getDialogHeight(): Int {
        return config.getHeight()
    }

    override fun getCustomView(): View? {
        return config.getCustomView()
    }

    override fun getDialogWidth(): Int {
        return config.getWidth()
    }

    override fun getDimAmount(): Float {
        return config.getDimAmount()
    }

    override fun getGravity(): Int {
        return config.getGravity()
    }

    override fun getLayoutResId(): Int {
        return config.getLayoutResId()
    }

    /**
     * BYBaseDialog.onViewCreated reads this value both for the dialog's cancel flag and for the
     * back-key rule, so the config is what decides.
     */
    override fun isCancelable(): Boolean {
        return config.isCancelable()
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return config.isCanceledOnTouchOutside()
    }

    /**
     * Collects settings with the same defaults as DialogConfig: zero sizes (content-sized), no
     * dim, centred, not cancelable, but closable by an outside touch.
     */
    class Builder(private val activity: FragmentActivity):BuilderBase(){

        private var layoutResId:Int= 0
        private var width:Int = 0
        private var height:Int = 0
        private var dimAmount:Float = 0f
        private var cancelable = false
        private var canceledOnTouchOutside = true
        private var gravity=Gravity.CENTER
        private var animationStyle:Int=0
        private var contentView:View?=null

        private var showListener: DialogShowListener?=null
        private var dismissListener: DialogDismissListener?=null
        private var createListener:DialogCreateListener?=null
        /**
         * Copies the collected settings and both listeners into a fresh instance's config before
         * any lifecycle method reads them.
         */
        private fun createDialog():BYDialog{
            val dialog = BYDialog()
            dialog.config.setLayoutResId(layoutResId)
            dialog.config.setAnimationStyle(animationStyle)
            dialog.config.setCancelable(cancelable)
            dialog.config.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.config.setHeight(height)
            dialog.config.setWidth(width)
            dialog.config.setDimAmount(dimAmount)
            dialog.config.setCustomView(contentView)
            dialog.config.setGravity(gravity)
            dialog.showListener = showListener
            dialog.dismissListener = dismissListener
            return dialog
        }

        fun setAnimationStyle(animationStyle: Int):Builder{
            this.animationStyle = animationStyle
            return this
        }
        fun setOnShowListener(showListener: DialogShowListener):Builder{
            this.showListener = showListener
            return this
        }
        fun setCancelable(cancelable : Boolean):Builder{
            this.cancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside : Boolean):Builder{
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }
        fun setLayoutResId(@LayoutRes layoutResId:Int):Builder{
            this.layoutResId = layoutResId
            return this
        }
        fun setGravity(gravity: Int):Builder{
            this.gravity = gravity
            return this
        }
        fun setHeight(height: Int):Builder{
            this.height = height
            return this
        }
        fun setOnDismissListener(dismissListener: DialogDismissListener):Builder{
            this.dismissListener = dismissListener
            return this
        }
        fun setWidth(width: Int):Builder{
            this.width = width
            return this
        }
        fun setDimAmount(dimAmount: Float):Builder{
            this.dimAmount = dimAmount
            return this
        }
        /**
         * Despite the name, this also shows the dialog. When the activity is finishing, or on API
         * 17 and above already destroyed, the dialog is returned unshown, so callers get an
         * instance either way.
         */
        fun create():BYDialog{
            val dialog = createDialog()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isFinishing || activity.isDestroyed) {
                    return dialog
                }
            } else if (activity.isFinishing) {
                return dialog
            }
            dialog.showIn(activity)
            createListener?.onCreate(dialog)
            return dialog
        }
    }
    abstract class BuilderBase
}
