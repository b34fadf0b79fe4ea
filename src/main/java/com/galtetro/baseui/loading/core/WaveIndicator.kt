/*
 * Draws bars whose heights follow a sine wave shifted per bar, animated by a looping
 * ValueAnimator. The animator moves phase linearly from 0 to 1 every DURATION ms and invalidates
 * the drawable. draw reads phase to size each bar, so nothing moves until start is called.
 */
package com.galtetro.baseui.loading.core

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.sin

/**
 * Five bars that stretch one after another, like a wave, while started.
 */
class WaveIndicator : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bar = RectF()
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidateSelf()
        }
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        // Bars and gaps share the width equally: 5 bars need 9 slots, so a 90 px width gives step
        // 10 and bars at offsets 0, 20, 40, 60 and 80.
        val step = bounds.width() / (BAR_COUNT * 2f - 1)
        for (i in 0 until BAR_COUNT) {
            // Each bar runs a little behind the one on its left; its height swings from 40% to 100%.
            val wave = sin(((phase - i * BAR_DELAY) * 2 * Math.PI)).toFloat()
            // Maps wave from -1..1 onto MIN_SCALE..1: -1 gives 0.4, 0 gives 0.7 and 1 gives 1.0.
            val scale = MIN_SCALE + (1 - MIN_SCALE) * (wave + 1) / 2
            val height = bounds.height() * scale
            val left = bounds.left + i * 2 * step
            bar.set(left, bounds.exactCenterY() - height / 2, left + step, bounds.exactCenterY() + height / 2)
            canvas.drawRect(bar, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // Repeated start calls leave a running cycle alone.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        // Cancelling leaves phase at its last value, so later draws show that frozen frame.
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning

    private companion object {
        const val BAR_COUNT = 5
        const val BAR_DELAY = 0.1f
        const val MIN_SCALE = 0.4f
        const val DURATION = 1200L
    }
}
