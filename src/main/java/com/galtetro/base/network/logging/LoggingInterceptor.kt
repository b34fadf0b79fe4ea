/*
 * Passes each request down the chain unchanged. When logging is on, it writes the method and URL,
 * the request body, the status with the elapsed time, and the response body around that call.
 */
package com.galtetro.base.network.logging

import app.util.RelaLog
import com.galtetro.base.network.utils.formatRequestBody
import com.galtetro.base.network.utils.formatResponseBody
import com.galtetro.base.network.utils.isReadableType
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and its response through RelaLog while logging is on; only readable bodies
 * are written out.
 */
internal class LoggingInterceptor(private val logging: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With logging off, neither body is read.
        if (!logging) return chain.proceed(request)

        RelaLog.logDebug("--> ${request.method} ${request.url}")
        request.body?.let { body ->
            if (body.contentType()?.let { isReadableType(it) } != false) {
                body.formatRequestBody(true, MAX_LENGTH).forEach { RelaLog.logDebug(it) }
            }
        }
        // The elapsed time covers only the rest of the chain, not the logging of the request body.
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        RelaLog.logDebug("<-- ${response.code} ${request.url} (${System.currentTimeMillis() - start}ms)")
        response.body?.let { body ->
            if (body.contentType()?.let { isReadableType(it) } != false) {
                body.formatResponseBody(true, MAX_LENGTH).forEach { RelaLog.logDebug(it) }
            }
        }
        return response
    }

    companion object {
        /**
         * The limit handed to both body formatters.
         */
        private const val MAX_LENGTH = 1000
    }
}
