/*
 * Builds a title bar from a data-bound layout with a back icon, up to three right icons, a right
 * text and a title, set from XML attributes or from the public setters. The constructor inflates
 * the binding before reading attributes, because initAttributes calls setters that touch the bound
 * views. initAttributes also makes the container taller by the status bar height and pads its top,
 * so the content sits below the status bar. It also makes the back icon finish the host Activity,
 * unless setBackViewClickListener later replaces that listener.
 */
package com.galtetro.baseui.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.util.ScreenUtils
import com.galtetro.baseui.R
import com.galtetro.baseui.databinding.ViewNavigationBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class NavigationBar : ConstraintLayout {

    private lateinit var dataBinding: ViewNavigationBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attaches the inflated layout to this bar, so dataBinding holds the live child views.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_navigation, this, true)
        initAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The one-argument constructor passes null, so a bar made in code returns here and gets
        // neither the status-bar padding nor the default back action.
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.navigationBar)
        // A result of 0 means the attribute is absent, so the layout's own back icon and its
        // visibility are kept.
        val backIconRes = ta.getResourceId(R.styleable.navigationBar_barBackImage, 0)
        if (backIconRes != 0) {
            setBackIcon(backIconRes)
        }
        val rightIconRes = ta.getResourceId(R.styleable.navigationBar_barRightImage, 0)
        if (rightIconRes != 0) {
            setRightIcon1(rightIconRes)
        }
        val titleText = ta.getString(R.styleable.navigationBar_barTitle)
        if (titleText != null) {
            setTitle(titleText)
        }
        val barRightTextStr = ta.getString(R.styleable.navigationBar_barRightText)
        if (barRightTextStr != null) {
            setRightText(barRightTextStr)
        }

        // Checked with hasValue so that an absent attribute leaves the bar's own background
        // untouched; this sets the background of the whole view, while setBarBackground colours
        // only the container.
        if (ta.hasValue(R.styleable.navigationBar_barBackground)) {
            val barBackground = ta.getResourceId(R.styleable.navigationBar_barBackground, 0)
            setBackgroundResource(barBackground)
        }
        // Must come after the last read from ta, since the TypedArray cannot be used once
        // recycled.
        ta.recycle()

        val paddingTop = ScreenUtils.getStatusBarHeight(context)
        val lp = dataBinding.container.layoutParams
        if (lp != null) {
            // Example: if dp2px gives 150 px and the status bar is 75 px, the container is 225 px
            // tall with a top padding of 75, which leaves 150 px for the content.
            lp.height = AutoSizeUtils.dp2px(context, 50f) + paddingTop;
            dataBinding.container.setPadding(0, paddingTop, 0, 0);
        }

        // The cast requires the bar's context to be an Activity.
        dataBinding.ivBack.setOnClickListener { (context as Activity).finish() }
    }

    /**
     * The default resID of 0 hides the icon; the ImageView is returned so that callers can adjust
     * it further.
     */
    fun setRightIcon1(resID: Int = 0, listener: OnClickListener? = null): View = dataBinding.ivRight1.apply {
        if (resID != 0) {
            visibility = VISIBLE
            setImageResource(resID)
            setOnClickListener(listener)
        } else {
            visibility = GONE
        }
    }

    fun setRightIcon2(resID: Int, listener: OnClickListener? = null): View = dataBinding.ivRight2.apply {
        if (resID != 0) {
            visibility = VISIBLE
            setImageResource(resID)
            setOnClickListener(listener)
        } else {
            visibility = GONE
        }
    }

    fun setRightIcon3(resID: Int, listener: OnClickListener? = null): View = dataBinding.ivRight3.apply {
        if (resID != 0) {
            visibility = VISIBLE
            setImageResource(resID)
            setOnClickListener(listener)
        } else {
            visibility = GONE
        }
    }

    /**
     * Each call replaces the click listener as well, so calling it without a listener drops one
     * set earlier through setRightTextViewClickListener.
     */
    fun setRightText(text: String?, listener: OnClickListener? = null): View = dataBinding.tvRight.apply {
        this.text = text
        this.setOnClickListener(listener)
    }

    /**
     * 设置返回按钮
     *
     * @param resId 图标资源id，为0时隐藏返回按钮
     */
    fun setBackIcon(resId: Int) {
        if (resId != 0) {
            dataBinding.ivBack.visibility = VISIBLE
            dataBinding.ivBack.setImageResource(resId)
        } else {
            dataBinding.ivBack.visibility = GONE
        }
    }

    /**
     * Only shows or hides the icon; its image and listener are kept.
     */
    fun setBackIconVisibility(visibility: Boolean) {
        dataBinding.ivBack.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the default listener that finishes the Activity.
     */
    fun setBackViewClickListener(clickListener: OnClickListener?) {
        dataBinding.ivBack.setOnClickListener(clickListener)
    }

    fun setBarBackground(@ColorInt color: Int) {
        dataBinding.container.setBackgroundColor(color)
    }

    /**
     * 为导航栏右TextView设置点击事件
     */
    fun setRightTextViewClickListener(clickListener: OnClickListener?) = dataBinding.tvRight.setOnClickListener(clickListener)

    fun setTitle(title: CharSequence?) {
        dataBinding.tvTitle.text = title
    }
}
