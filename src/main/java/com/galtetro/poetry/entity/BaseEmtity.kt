package com.galtetro.poetry.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import org.json.JSONObject

/**
 * Wraps a response; datas holds named JSON fields that the parse helpers read.
 */
data class BaseEmtity(
        val code: Int,
        val msg: String?,
        val datas: JSONObject?
) : Serializable {
    companion object {
        @PublishedApi
        internal val GSON: Gson = Gson()
    }

    /**
     * optString gives an empty string for a missing name, and a null datas passes null to Gson.
     */
    inline fun <reified T> parseObject(name: String): T {
        return GSON.fromJson(datas?.optString(name), T::class.java)
    }

    inline fun <reified T> parseList(name: String): T {
        // TypeToken with the reified T keeps generic arguments such as List<X>, which
        // T::class.java would lose.
        val type = object : TypeToken<T>() {}.type
        return GSON.fromJson(datas?.optString(name), type)
    }

    inline fun <reified T> parseMap(name: String): T {
        val type = object : TypeToken<T>() {}.type
        return GSON.fromJson(datas?.optString(name), type)
    }
}
