/*
 * A loading header for horizontal pull-to-refresh: the SmartRefreshLayout horizontal component
 * hosts an inflated layout whose loadingView shows a WAVE indicator tinted with theme_color. The
 * refresh layout drives it through the header and footer callbacks. The indicator's drawable is
 * started in onStartAnimator and stopped in onFinish, so it animates only between those two calls.
 * Dragging, release, state changes and colour requests leave the view unchanged.
 */
package com.galtetro.poetry.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.util.ResourceHelper
import com.galtetro.baseui.loading.core.LoadingIndicatorFactory
import com.galtetro.baseui.loading.core.Style
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.LayoutHorRefreshHeaderBinding
import com.scwang.smart.refresh.horizontal.HorizontalComponent
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class RelaHorRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalComponent(context, attrs, defStyleAttr), RefreshFooter, RefreshHeader {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this component; it
     * is declared before the init block, so the binding exists when init runs.
     */
    val binding: LayoutHorRefreshHeaderBinding = DataBindingUtil.inflate<LayoutHorRefreshHeaderBinding>(
        LayoutInflater.from(context),
        R.layout.layout_hor_refresh_header,
        this, true
    )

    init {
        // The WAVE drawable is installed once here and afterwards is only started and stopped.
        binding.loadingView.setIndeterminateDrawable(LoadingIndicatorFactory.create(Style.WAVE))
        binding.loadingView.setColor(ResourceHelper.getColor(context, R.color.theme_color))
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header moves along with the content as it is dragged instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        binding.loadingView.indeterminateDrawable.start()
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 asks the layout to close the header with no extra delay once the indicator
        // stops.
        binding.loadingView.indeterminateDrawable.stop()
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }
}
