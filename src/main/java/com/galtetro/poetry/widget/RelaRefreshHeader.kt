/*
 * A FrameLayout that serves as both the refresh header and the load-more footer, inflating a
 * layout whose loadingView shows a WAVE indicator tinted with theme_color. The refresh layout
 * calls onStartAnimator to start the indicator's drawable and onFinish to stop it, so the wave
 * runs only while a refresh or load is in progress. Drag progress, release and state changes do
 * not alter the view.
 */
package com.galtetro.poetry.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.util.ResourceHelper
import com.galtetro.baseui.loading.core.LoadingIndicatorFactory
import com.galtetro.baseui.loading.core.Style
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.LayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class RelaRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshHeader, RefreshFooter {

    /**
     * With attachToRoot true, the inflated views are added to this FrameLayout; it is declared
     * before init, so loadingView exists when it is configured.
     */
    val binding: LayoutRefreshHeaderBinding = DataBindingUtil.inflate<LayoutRefreshHeaderBinding>(
        LayoutInflater.from(context),
        R.layout.layout_refresh_header,
        this,
        true
    )

    init {
        binding.loadingView.setIndeterminateDrawable(LoadingIndicatorFactory.create(Style.WAVE))
        binding.loadingView.setColor(ResourceHelper.getColor(context, R.color.theme_color))
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header slides in with the content rather than being stretched or
        // left behind it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, headerHeight: Int, maxDragHeight: Int) {
        // Only the indeterminate drawable's animation is started here; the size and colour set in
        // init stay as they are.
        binding.loadingView.indeterminateDrawable.start()
    }

    override fun onReleased(refreshLayout: RefreshLayout, headerHeight: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percent: Float, offset: Int, headerHeight: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returns false whatever the flag, so the footer reports that it shows no separate
        // no-more-data state.
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The returned 0 is the delay in milliseconds the layout waits before closing, so it
        // closes as soon as the wave stops.
        binding.loadingView.indeterminateDrawable.stop()
        return 0
    }

    /**
     * With false, the layout does not pass horizontal drags to onHorizontalDrag.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * False leaves the automatic open (autoRefresh/autoLoadMore) to the layout's own animation.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
