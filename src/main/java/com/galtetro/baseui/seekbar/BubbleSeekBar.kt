/*
 * Fixes the range at MAX and re-reports SeekBar changes with the progress also given as a Float.
 * setOnProgressChangedListener installs its own OnSeekBarChangeListener, so it replaces any
 * listener set through setOnSeekBarChangeListener, and the reverse also holds.
 */
package com.galtetro.baseui.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A slider over 0..100 that reports each change, by the user or by code, to its listener.
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    init {
        max = MAX
    }

    fun setProgress(progress: Float) {
        // Clamps before truncating: 150.7 becomes 100, -3 becomes 0 and 42.9 becomes 42.
        setProgress(progress.coerceIn(0f, MAX.toFloat()).toInt())
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // progressFloat is only the Int progress widened, never a fraction.
                listener.onProgressChanged(this@BubbleSeekBar, progress, progress.toFloat(), fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private companion object {
        const val MAX = 100
    }
}
