/*
 * Base for response handlers: subclasses parse an OkHttp response into T, then receive the parsed
 * data or a failure code and message.
 */
package com.galtetro.base.network.callback

import okhttp3.Response

import org.json.JSONException

abstract class ResponseCallback<out T> {

    open fun isSuccessful(response: Response?): Boolean {
        // A null response counts as failure.
        return response?.isSuccessful ?: false
    }

    abstract fun onSuccess(data: @UnsafeVariance T?)

    abstract fun onFailure(code: Int, message: String?)

    /**
     * Notice: no need to catch exception
     */
    @Throws(JSONException::class)
    abstract fun parseResponse(response: Response?): T?

}
