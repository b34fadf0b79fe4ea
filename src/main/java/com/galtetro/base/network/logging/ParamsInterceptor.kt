/*
 * Appends the configured common params to internal requests: as query parameters on GET, or as
 * extra form fields on POST requests whose body is a FormBody. Non-internal requests, multipart
 * uploads and other methods proceed unchanged. The params map is only read here.
 */
package com.galtetro.base.network.logging

import com.galtetro.base.network.core.EngineCore

import java.util.HashMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

internal class ParamsInterceptor(private val params: HashMap<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val baseRequest = chain.request()
        if (!EngineCore.isInternalRequest(baseRequest)) {
            return chain.proceed(baseRequest)
        }

        // Local to this call: concurrent requests share the interceptor.
        val response: Response
        val method = baseRequest.method
        // The method match ignores case, so "get" and "GET" both qualify.
        if ("GET".equals(method, ignoreCase = true)) {
            val httpBuilder = baseRequest.url.newBuilder()
            for (mutableEntry in params.entries) {
                // The url builder encodes the value once.
                httpBuilder.addQueryParameter(mutableEntry.key, mutableEntry.value)
            }
            val newRequest = baseRequest.newBuilder().url(httpBuilder.build()).build()
            response = chain.proceed(newRequest)
        } else if ("POST".equals(method, ignoreCase = true)) {
            // A multipart upload body is not a FormBody, so uploads get no common params.
            if (baseRequest.body is FormBody) {
                val oldFormBody = baseRequest.body as FormBody

                val formBuilder = FormBody.Builder()
                // Existing fields are copied first, so common params follow them; a key present in
                // both is sent twice.
                for (i in 0 until oldFormBody.size) {
                    formBuilder.add(oldFormBody.name(i), oldFormBody.value(i))
                }

                for (mutableEntry in params.entries) {
                    // FormBody encodes the value once, as in the GET branch.
                    formBuilder.add(mutableEntry.key, mutableEntry.value)
                }

                val formBody = formBuilder.build()
                val newRequest = baseRequest.newBuilder().post(formBody).build()
                response = chain.proceed(newRequest)
            } else {
                response = chain.proceed(baseRequest)
            }
        } else {
            response = chain.proceed(baseRequest)
        }

        return response

    }
}
