/*
 * Gates each outgoing call on a global enable flag and on device connectivity. It expands relative
 * suffixes against the configured base URL and delegates the HTTP work to EngineCore, returning
 * its Response, or null when the call is blocked. parseResponse handles the other end: on a
 * background thread it runs a callback's success check and parsing, posts onSuccess or onFailure
 * to the main thread, and closes the response body afterwards.
 */
package com.galtetro.base.network

import android.text.TextUtils
import app.text.html.isHttpUrl
import app.util.AppContext
import app.core.common.util.ConnectivityChecker
import app.util.RelaLog
import app.util.toast.ToastUtils
import com.galtetro.base.network.callback.ResponseCallback
import com.galtetro.base.network.core.EngineCore
import com.galtetro.base.network.progress.ProgressListener
import com.galtetro.base.network.upload.UploadFile
import com.galtetro.base.network.utils.ThreadUtils
import com.galtetro.poetry.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络引擎。
 */
object HttpEngine {
    private var requestEnabled = true

    /**
     * Called before each request. A disabled flag only logs an error, while missing connectivity
     * also shows a toast; in either case the caller returns null without contacting EngineCore.
     */
    private fun isRequestAllowed(): Boolean {
        if (!requestEnabled) {
            RelaLog.logError("HttpRequestEnable  is false")
            return false
        }
        if (!ConnectivityChecker.isConnected(AppContext.get())) {
            ToastUtils.show(R.string.networkNnstable)
            return false
        }
        return true
    }

    private fun buildUrl(url: String): String {
        var suffix = url
        // Suffixes for which isHttpUrl reports true pass through unchanged. Anything else is
        // prefixed with EngineCore.baseUrl, and require throws IllegalArgumentException when that
        // base is null or empty. When the base ends with a slash and the suffix starts with one,
        // one slash is dropped, so base "api/" plus "/list" gives "api/list".
        if (!suffix.isHttpUrl()) {
            val baseUrl = EngineCore.baseUrl
            require(!TextUtils.isEmpty(baseUrl)) { "baseUrl is empty" }
            if (baseUrl != null) {
                suffix = baseUrl + if (baseUrl.endsWith("/") && suffix.startsWith("/")) suffix.substring(1) else suffix
            }
        }
        return suffix
    }

    operator fun get(suffix: String, tag: Any?, headers: Map<String, String>?, params: Map<String, String>?): Response? {
        return if (!isRequestAllowed()) {
            null
        } else EngineCore.instance.request("get", buildUrl(suffix), tag, headers, params)
    }

    /**
     * Unlike get, this goes through EngineCore.instance.get rather than request with a method
     * name.
     */
    fun download(suffix: String, tag: Any?, headers: Map<String, String>?, params: Map<String, String>?): Response? {
        return if (!isRequestAllowed()) {
            null
        } else EngineCore.instance.get(buildUrl(suffix), tag, headers, params)
    }

    fun post(suffix: String, tag: Any?, headers: Map<String, String>?, params: Map<String, String>?): Response? {
        return if (!isRequestAllowed()) {
            null
        } else EngineCore.instance.request("post", buildUrl(suffix), tag, headers, params)
    }

    internal fun upload(suffix: String, tag: Any?, files: Collection<UploadFile>, headers: Map<String, String>?, params: Map<String, String>?, listener: ProgressListener?): Response? {
        return if (!isRequestAllowed()) {
            null
        } else EngineCore.instance.upload(buildUrl(suffix), tag, headers, params, files, listener)
    }

    fun put(suffix: String, tag: Any?, headers: Map<String, String>?, params: Map<String, String>?): Response? {
        return if (!isRequestAllowed()) {
            null
        } else EngineCore.instance.request("put", buildUrl(suffix), tag, headers, params)
    }

    fun setConfig(config: NetworkConfig) {
        EngineCore.updateConfig(config)
    }

    fun setRequestEnabled(requestEnabled: Boolean) {
        this.requestEnabled = requestEnabled
    }

    fun <T> parseResponse(response: Response?, callback: ResponseCallback<T>?) {
        ThreadUtils.runInBackground {
            try {
                // With a null callback, the check and parsing are skipped and the body is still
                // closed. A failed check reports code 1 with a fixed message on the main thread.
                if (callback != null && !callback.isSuccessful(response)) {
                    ThreadUtils.runOnMainThread { callback.onFailure(1, "request error") }
                    return@runInBackground
                }
                val result = callback?.parseResponse(response)
                // A null parse result calls neither onSuccess nor onFailure.
                if (callback != null && result != null) {
                    ThreadUtils.runOnMainThread { callback.onSuccess(result) }
                }
            } catch (e: Exception) {
                // Any exception thrown by the check or by parsing is reported as code 1 with its
                // message on the main thread.
                ThreadUtils.runOnMainThread { callback?.onFailure(1, e.message) }
                e.printStackTrace()
            } finally {
                // The body is closed after parsing, whether it failed, succeeded or threw.
                response?.body?.close()
            }
        }
    }

    interface HttpInterceptor : Interceptor
}
