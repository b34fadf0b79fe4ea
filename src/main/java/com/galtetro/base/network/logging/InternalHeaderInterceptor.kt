/*
 * Strips the isInternal marker header before the request continues down the chain; requests
 * without it, or with it empty, pass through unchanged.
 */
package com.galtetro.base.network.logging

import android.text.TextUtils

import okhttp3.Interceptor
import okhttp3.Response

internal class InternalHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (TextUtils.isEmpty(request.header("isInternal"))) {
            return chain.proceed(request)
        }
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.removeHeader("isInternal")
        return chain.proceed(requestBuilder.build())
    }
}
