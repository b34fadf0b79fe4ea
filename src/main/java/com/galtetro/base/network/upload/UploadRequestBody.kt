package com.galtetro.base.network.upload

import com.galtetro.base.network.progress.ProgressListener
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Wraps a delegate body and reports written bytes to the listener for the file's name.
 */
internal class UploadRequestBody(val file: File, val listener: ProgressListener?) : RequestBody() {

    private val delegate: RequestBody = file.asRequestBody()

    override fun contentLength(): Long {
        return delegate.contentLength()

    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Each write wraps the sink it is given, so a retried write goes to the new connection and
        // counts its bytes from zero.
        val bufferedSink = wrapSink(sink).buffer()
        delegate.writeTo(bufferedSink)
        // Flush so all buffered bytes pass through the progress sink before returning.
        bufferedSink.flush()
    }

    private fun wrapSink(sink: Sink): Sink {
        return ProgressSink(sink)
    }

    private inner class ProgressSink(sink: Sink) : ForwardingSink(sink) {
        private var totalBytes: Long = 0
        private var bytesWritten: Long = 0

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // Total is read lazily on the first write and cached, so a zero length is re-read on
            // every write.
            if (totalBytes == 0L) {
                totalBytes = contentLength()
            }
            bytesWritten += byteCount
            // Without a listener the bytes are written unreported; completed is true only when the
            // count exactly matches the reported length.
            listener?.onProgress(file.name, bytesWritten, totalBytes, bytesWritten == totalBytes)
        }
    }
}
