/*
 * Glide bitmap transformation that shrinks the input by sampling and blurs it with the given
 * radius. It tries the RenderScript blur first and uses the stack blur when that throws or the
 * platform is older. Radius and sampling feed the disk cache key, equals and hashCode, so
 * instances with the same settings share cached results.
 */
package com.galtetro.base.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import androidx.annotation.RequiresApi
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import com.galtetro.base.image.blur.BitmapBlurer
import java.security.MessageDigest

/**
 * Desc: 高斯模糊变换
 *
 */
class BlurTransformation : BitmapTransformation() {

    private var context: Context? = null

    private var radius = 25

    /**
     * 将图片缩小比例
     */
    private var sampling = 1

    private var cacheKey: String? = null

    /**
     * Key text is cacheKey followed by radius times ten and sampling; with radius 25 and sampling
     * 1 it appends "250" and "1".
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        var keyString = StringBuilder()
            .append(cacheKey)
            .append(radius * 10)
            .append(sampling)
            .toString()

        messageDigest.update(keyString.toByteArray(Key.CHARSET))
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val width = toTransform.width
        val height = toTransform.height

        //sampling修饰图片
        val scaledWidth: Int = width / sampling
        val scaledHeight: Int = height / sampling

        val bitmap: Bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/sampling makes the full-size source drawn at 0,0 fit the smaller
        // bitmap exactly.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())

        val paint = Paint()
        // Bitmap filtering smooths the downscale instead of picking nearest pixels.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // Any exception from the RenderScript path falls through to the stack blur on the
                // same bitmap.
                BitmapBlurer.renderScriptBlur(context, bitmap, radius)
            } catch (throwable: Exception) {
                BitmapBlurer.stackBlur(bitmap, radius)!!
            }
        } else {
            BitmapBlurer.stackBlur(bitmap, radius)!!
        }
    }

    override fun equals(obj: Any?): Boolean {
        return obj is BlurTransformation
            && radius == obj.radius
            && sampling == obj.sampling
    }

    override fun hashCode(): Int {
        // cacheKey.hashCode() on a null String? gives 0, so this never throws.
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode(radius, Util.hashCode(sampling)))
    }

    companion object {


    }
}
