/*
 * Keeps author and label maps cached in MMKV as JSON strings, each with a timestamp of when it was
 * last saved. saveAuthors and saveLabels store the string and stamp the current time. loadAuthors
 * and loadLabels parse the string back with Gson into insertion-ordered maps. The expiry checks
 * compare each stamp with now by calendar day. When a load finds nothing usable, it sets that
 * stamp to zero, dating it to the epoch rather than today.
 */
package com.galtetro.poetry.helper

import android.text.TextUtils
import app.base.common.util.TimeUtil
import com.google.gson.reflect.TypeToken
import com.galtetro.base.utils.mmkv.MMKVUtil
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.LabelEntity

object PoetryCache {

    fun loadAuthors(): LinkedHashMap<String, ArrayList<AuthorEntity>>? {
        val str = getString("KEY_AUTHOR_LIST")

        if (!TextUtils.isEmpty(str)) {
            try {
                val result: LinkedHashMap<String, ArrayList<AuthorEntity>>? =
                    BaseEntity.gson.fromJson(str, AuthorMapToken().type)

                // An empty map counts as a miss too, so it falls through to the timestamp reset
                // below.
                if (result != null && !result.isEmpty()) {
                    return result
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A string that fails to parse is cleared, so later loads skip straight past the
                // parse.
                MMKVUtil.putString("KEY_AUTHOR_LIST", "")
            }
        }


        // This is reached on an empty string, a parse failure, or a null or empty result.
        MMKVUtil.putLong("KEY_REQUEST_AUTHOR_LAST_TIME", 0)
        return null
    }

    fun loadLabels(): LinkedHashMap<String, ArrayList<LabelEntity>>? {
        val str = getString("KEY_LABEL_LIST")
        if (!TextUtils.isEmpty(str)) {
            try {
                val result: LinkedHashMap<String, ArrayList<LabelEntity>>? =
                    BaseEntity.gson.fromJson(str, LabelMapToken().type)
                if (result != null && !result.isEmpty()) {
                    return result
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MMKVUtil.putString("KEY_LABEL_LIST", "")
            }
        }
        MMKVUtil.putLong("KEY_REQUEST_LABEL_LAST_TIME", 0)
        return null
    }

    /**
     * 检查是否在请求周期内，如果在，说明已经请求过了，不需要再次请求；如果不在，说明需要重新请求
     */
    fun isAuthorRequestExpired(): Boolean {
        return !TimeUtil.isSameDay(MMKVUtil.getLong("KEY_REQUEST_AUTHOR_LAST_TIME"), System.currentTimeMillis())
    }
    fun isLabelRequestExpired(): Boolean {
        return !TimeUtil.isSameDay(MMKVUtil.getLong("KEY_REQUEST_LABEL_LAST_TIME"), System.currentTimeMillis())
    }

    fun saveString(key: String, value: String) {
        // An empty key or value is dropped, so saveAuthors(null) keeps the old JSON while still
        // updating the timestamp.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            MMKVUtil.putString(key, value)
        }
    }

    fun saveAuthors(value: String?) {
        saveString("KEY_AUTHOR_LIST", value ?: "")
        MMKVUtil.putLong("KEY_REQUEST_AUTHOR_LAST_TIME", System.currentTimeMillis())
    }

    fun saveLabels(value: String?) {
        saveString("KEY_LABEL_LIST", value ?: "")
        MMKVUtil.putLong("KEY_REQUEST_LABEL_LAST_TIME", System.currentTimeMillis())
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // A null from MMKV also falls back to defaultValue, so callers always get a non-null
        // string.
        return MMKVUtil.getStringOrDefault(key, defaultValue) ?: defaultValue
    }

    /**
     * The subclass keeps the full generic type, so Gson builds lists of AuthorEntity rather than
     * untyped maps.
     */
    class AuthorMapToken : TypeToken<LinkedHashMap<String, ArrayList<AuthorEntity>>>()

    class LabelMapToken : TypeToken<LinkedHashMap<String, ArrayList<LabelEntity>>>()
}
