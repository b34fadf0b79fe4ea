/*
 * Wraps an OkHttp response body so that reading it reports the running byte count to a
 * ProgressListener. Length and content type come straight from the wrapped body. source() builds
 * the counting stream once. Each read that changes the count posts a notification to the main
 * thread, and that notification passes the URL, the bytes read so far and contentLength() to the
 * listener.
 */
package com.galtetro.base.image.progress

import android.os.Handler
import android.os.Looper
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * Desc: 构建新的响应体回调进度
 *
 */
class ProgressResponseBody(private val url: String,
                           private val progressListener: ProgressListener?,
                           private val responseBody: ResponseBody) : ResponseBody() {

    /**
     * Cached so repeated source() calls share one counting stream and one byte total instead of
     * reading the underlying source twice.
     */
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {

        var source = bufferedSource
        if (source == null){
            source = wrapSource(responseBody.source()).buffer()
            bufferedSource = source
        }

        // source was assigned on one branch or the other above, so the assertion cannot fail.
        return source!!
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(source)
    }

    private inner class ProgressSource(delegate: Source) : ForwardingSource(delegate) {
        var lastNotifiedBytes = 0L
            private set

        var bytesRead = 0L

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val read = super.read(sink, byteCount)
            // A -1 end-of-stream result adds nothing, so the count stays at the real total.
            bytesRead += if (read == -1L) 0L else read
            // Posting only when the count changed skips the end-of-stream read and zero-byte
            // reads, and nothing is posted when no listener was given.
            if (progressListener != null && lastNotifiedBytes != bytesRead) {
                lastNotifiedBytes = bytesRead
                // The posted block reads bytesRead when it runs on the main thread, not when
                // posted, so it may report a larger count than this read produced.
                mainHandler.post {
                    notifyProgress(this@ProgressResponseBody,
                        this@ProgressSource)
                }
            }
            return read
        }
    }

    interface ProgressListener {

        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }

    companion object {

        /**
         * Shared by all instances, so every listener call happens on the main looper.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        private fun notifyProgress(responseBody: ProgressResponseBody,
                                   source: ProgressSource) {
            responseBody.progressListener?.onProgress(responseBody.url, source.bytesRead, responseBody.contentLength())
        }
    }
}
