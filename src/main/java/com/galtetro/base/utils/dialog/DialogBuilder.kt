/*
 * Builds and shows a BYDialog from a layout id and lets callers wire up child views through
 * ViewHolders instead of subclassing. Settings are stored on the builder, and show() passes them
 * on with a width chosen for the current orientation. Once the dialog's view exists, every
 * registered ViewHolder is bound to the inflated root. The created dialog is kept, so dismiss()
 * and the dismiss callback refer to it.
 */
package com.galtetro.base.utils.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import app.util.KeyboardHelper
import com.galtetro.base.utils.dialog.DialogListeners.DialogDismissListener
import com.galtetro.base.utils.dialog.DialogListeners.DialogShowListener

/**
 * 1.Dialog的ContentView与Dialog剥离,通过ViewHolder绑定控件
 * 2.提供ViewHolder模式
 */
open class DialogBuilder(private val activity: FragmentActivity,@LayoutRes private val layoutResId:Int){

    /**
     * Ties one child view, found by its id inside the dialog root, to a subclass's onBind code.
     */
    abstract class ViewHolder<T : View>(@IdRes private val viewId:Int){

        internal open fun bind(builder: DialogBuilder?,container: View){
            val view = container.findViewById<View>(viewId)
            onBind(builder,view as T)
        }
        abstract fun onBind(builder: DialogBuilder?,view: T)

    }

    private var cancelable:Boolean = false
    private var canceledOnTouchOutside:Boolean = false
    /**
     * Defaults here differ from BYDialog.Builder: the background is dimmed to 0.6 and an outside
     * touch does not close the dialog.
     */
    private var dimAmount:Float = 0.6f
    private var gravity:Int = Gravity.CENTER
    private var animationStyle:Int = 0
    private var contentView: View?=null
    private var dismissListener: DialogDismissListener?=null
    /**
     * Holders must be added before show(); they are bound in the order added, each time the
     * dialog's view is created.
     */
    private val viewHolders = mutableListOf<ViewHolder<out View>>()
    private var dialog:BYDialog?=null

    fun addViewHolder(viewHolder: ViewHolder<out View>):DialogBuilder{
        viewHolders.add(viewHolder)
        return this
    }

    /**
     * Does nothing until show() has run, because the dialog reference is set only there.
     */
    fun dismiss(){
        dialog?.dismiss()
    }
    fun setAnimationStyle(animationStyle: Int):DialogBuilder{
        this.animationStyle = animationStyle
        return this
    }

    fun setCancelable(cancelable: Boolean):DialogBuilder{
        this.cancelable = cancelable
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean):DialogBuilder{
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setDimAmount(dimAmount: Float):DialogBuilder{
        this.dimAmount = dimAmount
        return this
    }

    fun setGravity(gravity: Int):DialogBuilder{
        this.gravity = gravity
        return this
    }

    fun show(){
        // The width comes from KeyboardHelper for the current orientation, while a height of 0
        // makes BYBaseDialog fall back to WRAP_CONTENT.
        val defaultWidth = if(activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) KeyboardHelper.getLandscapeWidth(activity) else KeyboardHelper.getPortraitWidth(activity)
        dialog = BYDialog.Builder(activity)
            .setLayoutResId(layoutResId)
            .setDimAmount(dimAmount)
            .setCancelable(cancelable)
            .setCanceledOnTouchOutside(canceledOnTouchOutside)
            .setGravity(gravity)
            .setAnimationStyle(animationStyle)
            .setWidth(defaultWidth)
            .setHeight(0)
            .setOnDismissListener(object : DialogDismissListener{
                override fun onDismiss(dialog: DialogListeners?) {
                    // Passes on the instance stored in this builder and not the callback's
                    // argument.
                    dismissListener?.onDismiss(this@DialogBuilder.dialog)
                }
            })
            .setOnShowListener(object : DialogShowListener{
                override fun onShow(dialog: DialogListeners, root: View?, layoutId: Int) {
                    root?.run {
                        contentView = this
                        viewHolders.forEach {
                            it.bind(this@DialogBuilder,root)
                        }
                    }
                }

            })
            .create()
    }

    fun setOnByDialogDismissListener(listener: DialogDismissListener?){
        dismissListener = listener
    }

}
