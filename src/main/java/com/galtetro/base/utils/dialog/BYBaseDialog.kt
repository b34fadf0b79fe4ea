/*
 * Wraps DialogFragment so subclasses shape a dialog through overridable getters. showIn adds the
 * fragment under one fixed tag after removing whatever fragment held that tag. onCreateView
 * chooses the content and onViewCreated applies the cancel rules. onStart, once the dialog window
 * exists, applies size, animation, dim, gravity and a transparent, padding-free background. The
 * getters are read again on each of these calls, so they should return stable values.
 */
package com.galtetro.base.utils.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 对DialogFragment做统一定制,子类可复写:
 * 1.宽高、动画、重心、背景暗度可设置定制
 * 2.以固定tag显示,显示前移除同tag的旧实例
 */
abstract class BYBaseDialog : LeakDialogFragment(),DialogListeners {

    /**
     * Finds the fragment holding the tag and removes it in its own transaction; when none exists
     * the transaction is never committed and nothing changes.
     */
    private fun removeFragmentByTag(manager: FragmentManager, tag:String){
        val ft = manager.beginTransaction()
        var fragment = manager.findFragmentByTag(tag)
        if (null != fragment) {
            ft.remove(fragment).commitAllowingStateLoss()
        }
    }
    /**
     * Shows this dialog without a commit that fails after state is saved. It drops any fragment
     * with the same tag, sets the two DialogFragment flags its own show() would set, then adds
     * itself with commitAllowingStateLoss.
     */
    private fun showAllowingReshow(manager: FragmentManager, tag:String){
        removeFragmentByTag(manager, tag)
        try {
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true
        } catch (e: Exception) {
            // If either field cannot be found or written, the dialog falls back to the regular
            // show(), which uses a normal commit.
            show(manager, tag)
            return
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun dismiss() {
        try {
            // 没有dialog(尚未创建或已销毁)时也要移除fragment
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * 当前资源id
     */
    protected abstract fun getLayoutResId():Int

    /**
     * 动画id
     */
    protected open fun getAnimationStyle():Int{
        return 0
    }

    /**
     * 点外面是否可以消失
     */
    protected open fun isCanceledOnTouchOutside():Boolean{
        return true
    }

    /**
     * 宽
     */
    protected open fun getDialogWidth():Int{
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 高
     */
    protected open fun getDialogHeight():Int{
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 背景暗度
     */
    protected open fun getDimAmount():Float{
        return 0f
    }

    protected open fun getGravity():Int{
        return Gravity.CENTER
    }

    protected abstract fun getCustomView():View?

    protected fun getRootView() = rootView

    private var rootView:View?=null

    open fun showIn(activity: FragmentActivity?){
        if (activity == null) {
            throw IllegalArgumentException("Context can't be null")
        }
        val fm = activity.supportFragmentManager
        // Every subclass shares this tag, so showing one of them removes any other still attached
        // in the same activity.
        showAllowingReshow(fm, "BYBaseDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A positive layout id wins; the custom view is used only when the id is zero or negative.
        if(getLayoutResId()>0)
            rootView = inflater.inflate(getLayoutResId(),container,false)
        else if(getCustomView() !=null)
            rootView = getCustomView()

        return rootView
    }
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The dialog is created inside the super call, so the title bar can be turned off here,
        // before content reaches the window.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if(getAnimationStyle()>0)
            window.setWindowAnimations(getAnimationStyle())
        val params = window.attributes
        when {
            // Only positive pixel sizes are applied. Zero and negative values, MATCH_PARENT (-1)
            // included, become WRAP_CONTENT: 600 gives a 600px wide window, while -1 gives a
            // content-sized one.
            getDialogWidth()>0 -> params.width = getDialogWidth()
            else -> {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        when {
            getDialogHeight() > 0 -> params.height = getDialogHeight()
            else -> {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        params.dimAmount = getDimAmount()
        params.gravity = getGravity()
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        dialog?.run {
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCanceledOnTouchOutside())
            // Returning true consumes a back press while the dialog is not cancelable, so back
            // does nothing then; otherwise the key event is passed on.
            setOnKeyListener { dialogInterface, keyCode, event ->
                keyCode==KeyEvent.KEYCODE_BACK && event.action==KeyEvent.ACTION_DOWN && !isCancelable
            }
        }
    }
}
