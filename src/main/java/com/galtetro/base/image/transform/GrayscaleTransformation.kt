/*
 * Glide transformation that redraws the bitmap through a zero-saturation colour matrix, giving a
 * grey copy of the same size.
 */
package com.galtetro.base.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Desc: 变成灰色的图片
 *
 */
class GrayscaleTransformation : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Keeps the source pixel config, and uses ARGB_8888 when the source reports none.
        var bitmap = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        var colorMatrix: ColorMatrix = ColorMatrix()
        // Saturation 0 maps each pixel's colour to a grey of matching luminance while keeping
        // alpha.
        colorMatrix.setSaturation(0f)

        var paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return bitmap
    }
}
