/*
 * Glide transformation that copies the bitmap and strokes a solid border just inside its edges.
 * The width is converted from dp to pixels once in init. The pixel width feeds both the stroke and
 * the disk cache key.
 */
package com.galtetro.base.image.transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Desc: 为图片添加边框
 *
 */
class BorderTransformation(borderWidth: Int, @ColorInt borderColor: Int): BitmapTransformation() {

    private val paint: Paint
    private val borderWidth: Float
    private var cacheKey: String? = null

    init {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Converts dp to pixels using system density, for example 2 at density 3.0 gives 6.0.
        this.borderWidth = borderWidth * displayMetrics.density

        paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = this.borderWidth

        // Class name prefixes the cache key so different transformation types do not collide.
        cacheKey = BorderTransformation::class.java.name
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        // Appends the pixel width times ten as a float, so 6.0 contributes "60.0".
        var keyString = StringBuilder()
            .append(cacheKey)
            .append(borderWidth * 10)
            .toString()

        messageDigest.update(keyString.toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        var width = toTransform.width
        var height = toTransform.height
        var bitmap: Bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        // This local paint only draws the source image; the border uses the stroke paint field
        // through this.paint.
        val paint = Paint()
        canvas.drawBitmap(toTransform, null, Rect(0, 0, width, height), paint)

        paint.isAntiAlias = true
        // The stroke is centred on the rectangle, so insetting by half the width keeps the whole
        // border inside: with width 6 the rectangle runs from 3 to size minus 3.
        canvas.drawRect(0 + borderWidth / 2, 0 + borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2, this.paint)

        return bitmap
    }
}
