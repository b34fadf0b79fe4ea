/*
 * Receives Glide's success and failure notices for the request that loadInto builds and attaches
 * it to.
 */
package com.galtetro.base.image.options

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageRequestListener<T>(
    imageLoadCallback: ImageLoadCallback<T>?,
    ) : RequestListener<T> {
    private var imageLoadCallback: ImageLoadCallback<T>? = null

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>?,
        isFirstResource: Boolean
    ): Boolean {
        imageLoadCallback?.let {
            throw NullPointerException()
        }
        // Returning false marks the event as not handled, so Glide still passes the failure on to
        // the target given to into() or preload().
        return false
    }

    override fun onResourceReady(
        resource: T?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        imageLoadCallback?.let {
            throw NullPointerException()
        }
        // Likewise, returning false lets the resource reach the target.
        return false
    }
}
