/*
 * Glide view target that draws a loaded resource into an ImageView and passes load start and
 * failure on to an optional ImageLoadCallback. Glide's own handling runs first in each override,
 * then the callback is notified.
 */
package com.galtetro.base.image.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget as GlideImageViewTarget
import com.galtetro.base.image.options.ImageLoadCallback

/**
 * Desc: 实现请求结果回调
 *
 */
class ImageViewTarget<Y>(private val imageView: ImageView, callback: ImageLoadCallback<Y>?) : GlideImageViewTarget<Y>(imageView) {
    /**
     * Set from the constructor parameter in init; stays null when no callback was given, and the
     * overrides then only run Glide's behaviour.
     */
    private var callback: ImageLoadCallback<Y>? = null

    override fun onLoadStarted(drawable: Drawable?) {
        super.onLoadStarted(drawable)

        if (this.callback != null){
            this.callback!!.onLoadStarted(drawable)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)

        if (callback != null){
            callback!!.onLoadFailed(errorDrawable)
        }
    }

    /**
     * Only Bitmap and Drawable results change the view; a GifDrawable is also a Drawable and goes
     * through the same call, while null or any other type leaves the current image in place.
     */
    override fun setResource(resource: Y?) {
        if (resource is Bitmap) {
            imageView.setImageBitmap(resource)
        } else if (resource is GifDrawable) {
            imageView.setImageDrawable(resource)
        } else if (resource is Drawable) {
            imageView.setImageDrawable(resource)
        }
    }

    init {
        this.callback = callback
    }

}
