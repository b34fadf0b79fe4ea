/*
 * Keeps a ProgressBar in indeterminate mode with its drawable typed as WaveIndicator: init
 * installs one from the factory, the overridden getter casts back to that type, and setColor
 * forwards to it.
 */
package com.galtetro.baseui.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.galtetro.baseui.loading.core.LoadingIndicatorFactory
import com.galtetro.baseui.loading.core.Style
import com.galtetro.baseui.loading.core.WaveIndicator

/**
 * Indeterminate progress shown by a [WaveIndicator]; a wave one is set until another is given.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
        setIndeterminateDrawable(LoadingIndicatorFactory.create(Style.WAVE))
    }

    /**
     * Throws ClassCastException if a drawable of another type was set through ProgressBar's own
     * setter.
     */
    override fun getIndeterminateDrawable(): WaveIndicator = super.getIndeterminateDrawable() as WaveIndicator

    fun setIndeterminateDrawable(drawable: WaveIndicator) {
        super.setIndeterminateDrawable(drawable)
    }

    fun setColor(color: Int) {
        indeterminateDrawable.setColor(color)
    }
}
