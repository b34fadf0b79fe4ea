/*
 * Collects the settings for one loadInto call. GlideLoads creates it by this name without
 * importing Glide's class, so it gets this RequestBuilder and not Glide's. Its defaults give a
 * plain load: automatic disk caching, memory caching on, normal priority, RGB_565 decoding, no
 * animation and no transformations.
 */
package com.galtetro.base.image.options

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

class RequestBuilder<T> {
    var model: Any? = null
    var memoryCacheable = true
    /**
     * 0 adds no size-based thumbnail; loadInto uses any positive value.
     */
    var thumbnailMultiplier: Float = 0F
    var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    var priority: Priority = Priority.NORMAL
    var crossFade: Boolean = false
    var circleCrop: Boolean = false
    var fitCenter: Boolean = false
    var preloadOnly: Boolean = false
    var animate: Boolean = false
    var errorHandler: ImageErrorHandler? = null
    var loadListener: ImageLoadListener? = null
    var errorListener: ImageErrorListener? = null
    var placeholderTransform: ImageTransformation? = null
    var transformations: Array<Transformation<Bitmap>>? = null
    var target: ImageLoadCallback<T>? = null
    var progressCallback: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? = null
    var decodeFormat: DecodeFormat = DecodeFormat.PREFER_RGB_565
    /**
     * The setter also copies the id into drawableOptions, which is the only place
     * RequestOptionsFactory reads it from. Assigning drawableOptions afterwards overwrites the
     * copied id.
     */
    @DrawableRes
    var placeholderResId: Int = 0
        set(value) {
            drawableOptions = drawableOptions.copy(placeHolderResId = value)
            field = value
        }

    var drawableOptions: DrawableOptions = DrawableOptions.DEFAULT

    /**
     * For each of placeholder, error and fallback, a non-null Drawable takes precedence over its
     * resource id, and an id of 0 means none.
     */
    data class DrawableOptions(
        @DrawableRes var placeHolderResId: Int = 0,
        val placeHolderDrawable: Drawable? = null,
        @DrawableRes val errorResId: Int = 0,
        val errorDrawable: Drawable? = null,
        @DrawableRes val fallbackResId: Int = 0,
        val fallbackDrawable: Drawable? = null,
    ) {
        companion object {
            val DEFAULT = DrawableOptions()
        }
    }

    class ImageTransformation

    class ImageLoadListener

    class ImageErrorListener

    class ImageErrorHandler
}
