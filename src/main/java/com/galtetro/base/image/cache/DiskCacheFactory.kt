/*
 * Builds Glide's disk LRU cache in a named directory under the app cache dir, with a fixed byte
 * limit. The create method captures the context and name in a directory provider, so the path is
 * resolved only when Glide calls build.
 */
package com.galtetro.base.image.cache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File

/**
 * 图片磁盘缓存
 *
 */
class DiskCacheFactory private constructor(
    private val cacheDirProvider: DiskLruCacheFactory.CacheDirectoryGetter,
    private val diskCacheSize: Long
) : DiskCache.Factory {

    override fun build(): DiskCache? {
        // No directory means no cache: build returns null.
        val cacheDir = cacheDirProvider.cacheDirectory ?: return null
        var diskCache: DiskCache? = null
        // Reuses an existing directory or creates it; if creation fails, build returns null.
        if (cacheDir.isDirectory || cacheDir.mkdirs()) {
            diskCache = DiskLruCacheWrapper.create(cacheDir, diskCacheSize)
            // Keeps the last built cache in the shared companion field.
            cache = diskCache
        }
        return diskCache
    }

    companion object {

        private var cache: DiskCache? = null

        private fun cacheDirectory(context: Context, diskCacheName: String): File =
            File(context.cacheDir, diskCacheName)


        /**
         * @param context       上下文
         * @param diskCacheName 磁盘缓存目录名
         * @param diskCacheSize 磁盘缓存大小
         */
        fun create(context: Context, diskCacheName: String, diskCacheSize: Long): DiskCache.Factory =
            DiskCacheFactory({
                cacheDirectory(
                    context,
                    diskCacheName
                )
            }, diskCacheSize)

    }
}
