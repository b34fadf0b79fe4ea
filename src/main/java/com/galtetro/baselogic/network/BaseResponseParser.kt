/*
 * Turns an HTTP response whose body is a JSON envelope of code, msg and datas into a BaseEntity.
 * Non-success codes are passed to onFailure and yield null.
 */
package com.galtetro.baselogic.network

import com.galtetro.base.network.callback.ResponseCallback
import com.galtetro.baselogic.entity.BaseEntity
import okhttp3.Response
import org.json.JSONObject

abstract class BaseResponseParser : ResponseCallback<BaseEntity>() {
    override fun parseResponse(response: Response?): BaseEntity? {
        val responseData = response?.body?.string() ?: ""
        val jsonObject = JSONObject(responseData)
        // A missing code reads as 0, which isSuccess treats as success.
        val code = jsonObject.optInt("code")
        val msg = jsonObject.optString("msg")
        if (!isSuccess(code)) {
            onFailure(code, msg)
            return null
        }
        val obj = jsonObject.optJSONObject("datas")

        return BaseEntity(code, msg, obj)
    }

    open fun isSuccess(code: Int): Boolean {
        return code == 200 || code == 0
    }
}
