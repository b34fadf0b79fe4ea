/*
 * Wraps a server response whose code and msg sit beside a datas JSON object, and reads named
 * fields of datas into typed objects with one shared Gson. Java serialization swaps the entity for
 * a proxy holding datas as text, and the proxy rebuilds the entity on read.
 */
package com.galtetro.baselogic.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.io.Serializable

/**
 * 通用实体基类，用于解析服务端固定结构数据
 */
data class BaseEntity(val code: Int, val msg:String?, val datas:JSONObject?) : Serializable {

    inline fun <reified T> parseList(name:String): T {
        // TypeToken keeps the full generic type, such as List<Foo>, which T::class.java would
        // erase.
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(datas?.optString(name), type)
    }

    inline fun<reified T> parseMap(name:String): T {
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(datas?.optString(name), type)
    }

    inline fun<reified T> parseObject(name:String): T {
        // Uses the erased class of T, so it fits non-generic targets only.
        return gson.fromJson(datas?.optString(name), T::class.java)
    }

    /**
     * JSONObject is not Serializable: datas travels as its JSON text and is parsed back on read.
     */
    private fun writeReplace(): Any = Serialized(code, msg, datas?.toString())

    private class Serialized(val code: Int, val msg: String?, val datas: String?) : Serializable {
        private fun readResolve(): Any = BaseEntity(code, msg, datas?.let { JSONObject(it) })
    }

    companion object{
        /**
         * Shared by every parse call.
         */
        val gson : Gson = Gson()
    }
}
