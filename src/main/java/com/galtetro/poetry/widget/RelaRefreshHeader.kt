package com.galtetro.poetry.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.util.ResourceHelper
import com.galtetro.baseui.loading.core.LoadingDrawableFactory
import com.galtetro.baseui.loading.core.Style
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.LayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.a.c_2
import com.scwang.smart.refresh.layout.a.d
import com.scwang.smart.refresh.layout.a.e
import com.scwang.smart.refresh.layout.a.f
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.b_2

/**
 * Vertical counterpart of the horizontal header; same spinner lifecycle, built on a plain
 * FrameLayout.
 */
@SuppressLint("RestrictedApi")
class RelaRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), d, c_2 {

    /**
     * Attached to this view on inflate, so the binding's views exist before the init block runs.
     */
    val binding: LayoutRefreshHeaderBinding = DataBindingUtil.inflate<LayoutRefreshHeaderBinding>(
        LayoutInflater.from(context),
        R.layout.layout_refresh_header,
        this,
        true
    )

    init {
        // The drawable must be set here because the start and finish hooks call start and stop on
        // it.
        binding.loadingView.setIndeterminateDrawable(LoadingDrawableFactory.create(Style.WAVE))
        binding.loadingView.setColor(ResourceHelper.getColor(context, R.color.theme_color))
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): b_2 {
        return b_2.a
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun i(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {

    }

    override fun p(refreshLayout: f, headerHeight: Int, maxDragHeight: Int) {
        // Spinner animation begins here and only stops in the finish hook, never while dragging.
        binding.loadingView.indeterminateDrawable.start()
    }

    override fun a(refreshLayout: f, headerHeight: Int, maxDragHeight: Int) {

    }

    override fun f(percent: Float, offset: Int, headerHeight: Int) {
    }

    override fun j(kernel: e, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun e(noMoreData: Boolean): Boolean {
        return false
    }

    override fun m(refreshLayout: f, oldState: RefreshState, newState: RefreshState) {
    }

    /**
     * Zero means the header is dismissed at once after the spinner stops, whether or not the
     * refresh succeeded.
     */
    override fun h(refreshLayout: f, success: Boolean): Int {
        binding.loadingView.indeterminateDrawable.stop()
        return 0
    }

    override fun k(): Boolean {
        return false
    }
}
