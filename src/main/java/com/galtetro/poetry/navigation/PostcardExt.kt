/*
 * Copies every entry of a Params map onto an ARouter Postcard, choosing the typed with-method from
 * each value's runtime type.
 */
package com.galtetro.poetry.navigation

import app.util.Params
import com.alibaba.android.arouter.facade.Postcard
import java.io.Serializable

fun Postcard.putAllParams(params: Params) {
    val values = params.getValues()
    // Branch order matters: a String also matches CharSequence and Serializable, so it is caught
    // first. Null values and values of unmatched types are dropped silently.
    values.keys.forEach { key ->
        when (val value = values[key]) {
            is Boolean -> withBoolean(key, value)
            is Byte -> withByte(key, value)
            is Char -> withChar(key, value)
            is Short -> withShort(key, value)
            is Int -> withInt(key, value)
            is Float -> withFloat(key, value)
            is Double -> withDouble(key, value)
            is Long -> withLong(key, value)
            is String -> withString(key, value)
            is CharSequence -> withCharSequence(key, value)
            is Serializable -> withSerializable(key, value)
        }
    }
}
