/*
 * Adds each configured common header to internal requests, as judged by
 * EngineCore.isInternalRequest, and passes others through untouched.
 */
package com.galtetro.base.network.logging

import com.galtetro.base.network.core.EngineCore

import java.util.HashMap

import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor(private var headers: HashMap<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!EngineCore.isInternalRequest(request)) return chain.proceed(request)
        val builder = chain.request().newBuilder()
        // addHeader appends, so a header already on the request is sent twice.
        headers.keys.forEach { key -> headers[key]?.let { builder.addHeader(key, it) } }
        return chain.proceed(builder.build())
    }
}
