/*
 * Reports download progress for responses by URL. The interceptor wraps each response body in a
 * ProgressResponseBody tagged with the request URL. That body calls progressListener, which looks
 * up the callback registered for the same URL string, turns the byte counts into a 0–100 percent
 * and calls it. The callback is dropped once it reaches 100.
 */
package com.galtetro.base.image.progress

import android.text.TextUtils
import com.galtetro.base.image.progress.ProgressResponseBody.ProgressListener
import com.galtetro.base.network.HttpEngine
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Desc: 控制进度的监听
 *
 */
object ProgressManager {

    /**
     * One callback per exact URL string, so a second addListener for the same URL replaces the
     * first; arguments are done flag, percent, bytes read and total bytes.
     */
    private val listeners: ConcurrentHashMap<String, Function4<Boolean, Int, Long, Long, Unit>> = ConcurrentHashMap<String, Function4<Boolean, Int, Long, Long, Unit>>()

    private val interceptor: HttpEngine.HttpInterceptor = object : HttpEngine.HttpInterceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response: Response = chain.proceed(request)

            val builder: Response.Builder = response.newBuilder()
            var body = response.body

            // A null body leaves the response unwrapped; otherwise the full request URL becomes
            // the key that progressListener later looks up.
            body = body?.let {
                ProgressResponseBody((request.url.toString()),
                    progressListener,
                    it
                )
            }

            return if (body != null) builder.body(body).build() else builder.build()
        }
    };

    private val progressListener: ProgressListener = object : ProgressListener {
        override fun onProgress(url: String, bytesRead: Long, totalBytes: Long) {
            val listener = listenerFor(url)

            listener?.let {
                // Percent is computed in float and truncated, for example 512 of 2048 bytes gives
                // 25 and 2047 of 2048 gives 99, so done is reported only when bytesRead reaches
                // totalBytes.
                var progress = (bytesRead * 1.0f / totalBytes * 100).toInt()
                var isDone = progress >= 100
                listener.invoke(isDone, progress, bytesRead, totalBytes)

                //移除map里面的缓存
                if (isDone) {
                    // Removal after the final call means later progress posts for the same URL
                    // find no callback and are ignored.
                    removeListener(url)
                }
            }

        }


    }


    private fun listenerFor(url: String): Function4<Boolean, Int, Long, Long, Unit>? {
        if (TextUtils.isEmpty(url)) {
            return null
        }

        // An empty map returns null before the lookup; otherwise the result is the exact-key match
        // or null.
        return if (listeners.size == 0) {
            null
        } else listeners[url]
    }

    /**
     * 进度监听 progress:0-100
     */
    fun addListener(url: String, listener: Function4<Boolean, Int, Long, Long, Unit>?) {
        // An empty URL or null callback registers nothing and gets no initial call.
        if (TextUtils.isEmpty(url) || listener == null) {
            return
        }
        listeners[url] = listener
        // Fires at once with percent 1 and zero byte counts, before any bytes arrive.
        listener.invoke(false, 1, 0L, 0L)
    }

    fun removeListener(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        listeners.remove(url)
    }

}
