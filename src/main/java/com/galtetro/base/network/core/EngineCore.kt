/*
 * Builds and runs blocking OkHttp calls through one shared client, for GET, form POST and
 * multipart upload requests. The client is configured only once, when the lazy singleton is first
 * used, so updateConfig must run before that to change client settings. Each public method starts
 * from createRequestBuilder, then attaches query params, a form body or a multipart body, and
 * calls execute on the caller's thread. Common params and headers are added by interceptors, which
 * consult isInternalRequest.
 */
package com.galtetro.base.network.core

import android.net.Uri
import android.text.TextUtils
import com.galtetro.base.network.NetworkConfig
import com.galtetro.base.network.logging.HeadersInterceptor
import com.galtetro.base.network.logging.InternalHeaderInterceptor
import com.galtetro.base.network.logging.LoggingInterceptor
import com.galtetro.base.network.logging.ParamsInterceptor
import com.galtetro.base.network.progress.ProgressListener
import com.galtetro.base.network.upload.UploadFile
import com.galtetro.base.network.upload.UploadRequestBody
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

internal class EngineCore {
    private var client: OkHttpClient = OkHttpClient()

    init {
        initClient()
    }

    /**
     * Appends each param after any query already in url, e.g. {b: "2"} on ".../p?a=1" gives
     * ".../p?a=1&b=2"; null params leave url unchanged.
     */
    private fun buildUrl(url: String, params: Map<String, String>?): String {
        val uriBuilder = Uri.parse(url).buildUpon()
        if (params == null) return uriBuilder.build().toString()
        for ((key, value) in params) uriBuilder.appendQueryParameter(key, value)
        return uriBuilder.build().toString()
    }

    private fun createRequestBuilder(url: String, tag: Any?, headers: Map<String, String>?): Request.Builder {
        val builder = Request.Builder()
        headers?.forEach { (key, value) -> builder.addHeader(key, value) }
        tag?.let { builder.tag(it) }
        return builder.url(url)
    }

    /**
     * Null or empty params give a GET with no body; any other map is sent as a POST form, never as
     * a query string.
     */
    private fun applyRequestParams(builder: Request.Builder, params: Map<String, String>?) {
        when {
            params.isNullOrEmpty() -> builder.get()
            else -> applyFormBody(builder, params)
        }
    }

    private fun applyFormBody(builder: Request.Builder, params: Map<String, String>?) {
        if (params == null) return
        val formBuilder = FormBody.Builder()
        for ((key, value) in params) formBuilder.add(key, value)
        builder.post(formBuilder.build())
    }

    private fun applyMultipartBody(
            builder: Request.Builder,
            files: Collection<UploadFile>,
            params: Map<String, String>?,
            listener: ProgressListener?
    ) {
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        for (uploadFile in files) {
            // Entries without a file are skipped rather than failing the upload.
            val file = uploadFile.file ?: continue
            multipartBuilder.addFormDataPart(uploadFile.formName, file.name, UploadRequestBody(file, listener))
        }
        // All params go in one part named "json", as a JSON object.
        params?.let { multipartBuilder.addFormDataPart("json", JSONObject(it).toString()) }
        builder.post(multipartBuilder.build())
    }

    private fun initClient() {
        val builder = client.newBuilder()
        // Reads the companion config at construction time, so later updateConfig calls do not
        // reach this client.
        val config = config

        //timeout
        builder.writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
        builder.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
        builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)

        //params && headers
        builder.addInterceptor(ParamsInterceptor(config.commonParams))
        builder.addInterceptor(HeadersInterceptor(config.commonHeaders))

        //optional
        config.cookieJar?.let { builder.cookieJar(it) }
        config.hostnameVerifier?.let { builder.hostnameVerifier(it) }
        // a set value is not applied and fails here
        config.sslParams?.let { throw NullPointerException() }
        config.proxy?.let { builder.proxy(it) }
        config.dns?.let { builder.dns(it) }
        config.interceptors?.let { for (connector in it) builder.addInterceptor(connector) }
        config.networkInterceptors?.let { for (connector in it) builder.addNetworkInterceptor(connector) }

        // logging - added by default
        builder.addInterceptor(LoggingInterceptor(config.logging))
        // Added last among application interceptors, so the isInternal marker is still visible to
        // the params and headers interceptors and is removed before the request leaves.
        builder.addInterceptor(InternalHeaderInterceptor())

        client = builder.build()
    }

    /**
     * Despite the name, non-empty params make this a form POST; only null or empty params produce
     * a GET. execute blocks and throws IOException on network failure.
     */
    fun get(url: String, tag: Any?, headers: Map<String, String>?, params: Map<String, String>?): Response {
        val builder = createRequestBuilder(url, tag, headers)
        applyRequestParams(builder, params)
        return client.newCall(builder.build()).execute()
    }

    /**
     * Method must be exactly "get" or "post" in lower case; any other value returns null without
     * making a call.
     */
    fun request(method: String, url: String, tag: Any?, headers: Map<String, String>?, params: Map<String, String>?): Response? {
        val builder = createRequestBuilder(url, tag, headers)
        var response: Response? = null
        when (method) {
            "get" -> {
                // Replaces the url set by createRequestBuilder with one carrying params in its
                // query string.
                builder.url(buildUrl(url, params)).get()
                response = client.newCall(builder.build()).execute()
            }
            "post" -> {
                // With null params no body is set, and the builder keeps its default GET method.
                applyFormBody(builder, params)
                response = client.newCall(builder.build()).execute()
            }
        }
        return response
    }

    fun upload(
            url: String,
            tag: Any?,
            headers: Map<String, String>?,
            params: Map<String, String>?,
            files: Collection<UploadFile>,
            listener: ProgressListener?
    ): Response {
        val builder = createRequestBuilder(url, tag, headers)
        applyMultipartBody(builder, files, params, listener)
        return client.newCall(builder.build()).execute()
    }

    companion object {
        val instance: EngineCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EngineCore() }

        private var config = NetworkConfig.Builder().build()

        fun updateConfig(newConfig: NetworkConfig) {
            config = newConfig
        }

        val baseUrl: String?
            get() = config.baseUrl

        fun isInternalRequest(request: Request): Boolean {
            // A missing or empty isInternal header counts as internal; otherwise only the exact
            // value "1" does, so "0" or "true" opts out of common params and headers.
            if (TextUtils.isEmpty(request.header("isInternal"))) return true
            return TextUtils.equals("1", request.header("isInternal"))
        }

    }
}
