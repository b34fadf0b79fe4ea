package com.galtetro.base.network.callback

import okhttp3.Response

/**
 * Hands the response body over as text.
 */
abstract class StringCallback : ResponseCallback<String>() {

    override fun parseResponse(response: Response?): String? {
        // string() reads the whole body and closes it, so the body cannot be read again. A null
        // response or body gives null.
        return response?.body?.string()
    }
}
