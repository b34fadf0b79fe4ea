/*
 * Builds and starts one Glide request for an ImageView from settings that a caller fills in
 * through a block on this package's RequestBuilder. Thumbnail and crossfade settings go straight
 * onto the Glide request, and a progress callback is registered through RequestOptionsFactory. The
 * remaining settings become RequestOptions fitted to the view's scale type. The request is then
 * either preloaded or delivered into an ImageViewTarget.
 */
package com.galtetro.base.image.options

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.core.common.util.ConnectivityChecker
import com.galtetro.base.image.target.ImageViewTarget

/**
 * Starts no request when the view has no context or when ConnectivityChecker finds no network.
 */
@SuppressLint("CheckResult")
fun ImageView.loadInto(url: Any?, optionsBlock: (RequestBuilder<Drawable>.() -> Unit)? = null) {
    if (this.context == null) return
    val context = this.context!!
    if (!ConnectivityChecker.isConnected(context)) return
    val options = RequestBuilder<Drawable>()
    optionsBlock?.invoke(options)

    val builder = Glide.with(this).load(url)

    // 处理缩略图逻辑
    if (options.thumbnailMultiplier > 0f) {
        // Glide accepts a multiplier between 0 and 1, such as 0.25 for a quarter-size thumbnail.
        builder.thumbnail(options.thumbnailMultiplier)
    }
    options.model?.let {
        builder.thumbnail(
            Glide.with(context)
                .`as`(Drawable::class.java)
                .load(it)
        )
    }
    // 注册加载进度回调
    RequestOptionsFactory.addProgressListener(url,options)

    if (options.crossFade) {
        builder.transition(DrawableTransitionOptions.withCrossFade())
    }

    // 应用自定义请求选项和监听器
    val request = builder.apply(RequestOptionsFactory.buildRequestOptionsForView(this,options))
        .listener(ImageRequestListener(options.target))
    if (options.preloadOnly) request.preload() else request.into(ImageViewTarget(this, options.target))
}
