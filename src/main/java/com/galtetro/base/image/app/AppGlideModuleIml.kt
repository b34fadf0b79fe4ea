/*
 * Configures Glide app-wide: a 200 MB disk cache under the app cache directory, a memory cache and
 * bitmap pool 20% larger than Glide's computed defaults, and RGB_565 decoding by default. An
 * optional delegate is called after these defaults for component registration, extra options and
 * the manifest-parsing switch.
 */
package com.galtetro.base.image.app

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.galtetro.base.image.cache.DiskCacheFactory

class AppGlideModuleIml : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        delegate?.registerComponents(context, glide, registry)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //设置图片缓存磁盘大小
        builder.setDiskCache(DiskCacheFactory.create(context, "Glide", 200L * 1024 * 1024))
        val calculator = MemorySizeCalculator.Builder(context).build()
        // Example: a computed 100 MB memory cache size becomes 120 MB; the bitmap pool is scaled
        // the same way.
        builder.setMemoryCache(LruResourceCache((1.2 * calculator.memoryCacheSize).toLong()))
        builder.setBitmapPool(LruBitmapPool((1.2 * calculator.bitmapPoolSize).toLong()))
        //一般来说使用RGB_565会比ARGB_8888能节省一半内存
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        // Runs last so a delegate's settings replace the defaults above.
        delegate?.applyOptions(context, builder)
    }

    override fun isManifestParsingEnabled(): Boolean =
        delegate?.isManifestParsingEnabled() ?: true

    companion object {
        private var delegate: GlideModuleDelegate? = null
    }

}
