/*
 * Wraps the default MMKV instance in typed get and put helpers for key-value storage. init must
 * run before the first get or put, because the first access opens the default instance, and MMKV
 * has to be initialized before that.
 */
package com.galtetro.base.utils.mmkv

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * mmkv配置管理
 */
object MMKVUtil {
    /**
     * Lazy so that calling init, which loads this object, does not open the default instance
     * before MMKV.initialize has run.
     */
    private val mmkvLazy = lazy { MMKV.defaultMMKV() }

    private val mmkv: MMKV
        get() = mmkvLazy.value

    /**
     * 初始化MMKV
     */
    fun init(application: Application) {
        MMKV.initialize(application)
    }

    fun getString(key: String): String? {
        return mmkv.decodeString(key)
    }

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun getStringOrDefault(key: String, defaultValue: String): String? {
        return mmkv.decodeString(key, defaultValue)
    }

    fun getFloat(key: String): Float {
        return mmkv.decodeFloat(key)
    }

    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    fun getFloatOrDefault(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }

    fun getLong(key: String): Long {
        return mmkv.decodeLong(key)
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
}
