/*
 * Holds the settings that one BYDialog reads through its overridden getters; BYDialog.Builder
 * writes each field before the dialog is shown. The defaults are no layout, zero sizes, no dim,
 * centred, not cancelable, closable by an outside touch and no animation.
 */
package com.galtetro.base.utils.dialog

import android.view.Gravity
import android.view.View

class DialogConfig {

    /**
     * BYBaseDialog.onCreateView reads this first; customView is used only when this value is not
     * positive.
     */
    private var layoutResId = 0
    /**
     * BYBaseDialog.onStart turns a zero or negative width or height into WRAP_CONTENT, and an
     * animationStyle of 0 leaves the window's default animation.
     */
    private var width = 0
    private var height = 0
    private var dimAmount = 0f
    private var gravity = Gravity.CENTER
    private var canceledOnTouchOutside = true
    private var cancelable = false
    private var customView:View?=null
    private var animationStyle:Int=0

    fun getAnimationStyle() :Int{
        return animationStyle
    }
    fun isCancelable():Boolean{
        return cancelable
    }

    fun getHeight():Int{
        return height
    }

    fun getCustomView():View? {
        return customView
    }

    fun getWidth():Int{
        return width
    }
    fun getDimAmount():Float{
        return dimAmount
    }
    fun getGravity():Int{
        return gravity
    }

    fun getLayoutResId():Int{
        return layoutResId
    }

    fun isCanceledOnTouchOutside():Boolean{
        return canceledOnTouchOutside
    }

    fun setAnimationStyle(animationStyle: Int){
        this.animationStyle = animationStyle
    }

    fun setCancelable(cancelable: Boolean){
        this.cancelable = cancelable
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean){
        this.canceledOnTouchOutside = canceledOnTouchOutside
    }

    fun setHeight(height: Int){
        this.height = height
    }

    fun setCustomView(customView: View?){
        this.customView = customView
    }

    fun setWidth(width: Int){
        this.width = width
    }

    fun setDimAmount(dimAmount: Float){
        this.dimAmount = dimAmount
    }

    fun setGravity(gravity: Int){
        this.gravity = gravity
    }

    fun setLayoutResId(layoutResId: Int){
        this.layoutResId = layoutResId
    }
}
