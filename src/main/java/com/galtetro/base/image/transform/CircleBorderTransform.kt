package com.galtetro.base.image.transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to a circle and draws a border of borderWidth dp around it.
 */
class CircleBorderTransform(borderWidth: Int, @ColorInt private val borderColor: Int) : BitmapTransformation() {

    private val borderWidth: Float = borderWidth * Resources.getSystem().displayMetrics.density

    private val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = this@CircleBorderTransform.borderWidth
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val key = CircleBorderTransform::class.java.name + borderWidth + borderColor
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        if (borderWidth <= 0f) return circle
        val canvas = Canvas(circle)
        // The stroke is centred on its path, so the radius is shrunk by half the width to keep the
        // border inside the bitmap.
        val radius = minOf(circle.width, circle.height) / 2f - borderWidth / 2
        canvas.drawCircle(circle.width / 2f, circle.height / 2f, radius, paint)
        return circle
    }
}
