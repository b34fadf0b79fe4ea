/*
 * Keeps recent search keywords in MMKV as one semicolon-joined string, with the newest first.
 * Reads split that string and writes join it again. instances is the shared lazily created object.
 */
package com.galtetro.baselogic.manager

import android.text.TextUtils
import com.galtetro.base.utils.mmkv.MMKVUtil

/**
 * 搜索历史管理者
 */
class SearchHistoryManager private constructor() {


    fun clearHistory(){
        MMKVUtil.putString(HISTORY_KEY, "")
    }

    fun getHistory(): ArrayList<String>{
        MMKVUtil.getString(HISTORY_KEY).let {
            // An empty string, as written by clearHistory, yields an empty list.
            if(TextUtils.isEmpty(it)){
                return ArrayList()
            }else{
                val list = ArrayList<String>()
                list.addAll(it!!.split(";"))

                return list
            }
        }
    }

    fun addHistory(keyword:String){
        if(TextUtils.isEmpty(keyword))return

        var list = getHistory().toMutableList()
        // Moving a repeat to the front keeps entries unique. For example, "a;b" plus "b" becomes
        // "b;a".
        list.remove(keyword)

        list.add(0, keyword)
        var index = 0
        var sb = StringBuilder()
        // Joins with ";" between entries but not after the last. For example, [c, a] gives "c;a".
        list.forEach {
            sb.append(it)
            if(index != list.size - 1){
                sb.append(";")
            }
            index++
        }

        MMKVUtil.putString(HISTORY_KEY, sb.toString())
    }

    companion object {
        val instances : SearchHistoryManager by lazy {
            SearchHistoryManager()
        }

        private const val HISTORY_KEY = "SEARCH_HISTORY"
    }
}
