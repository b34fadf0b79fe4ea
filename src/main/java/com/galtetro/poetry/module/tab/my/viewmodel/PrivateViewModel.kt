/*
 * Loads, deletes and clears records from the local collection and history stores, and exposes the
 * loaded list through listData. Throughout, kind 1 selects collections and any other kind selects
 * history. Type 1, 2 or 3 selects articles, rhesis or authors, and any other type is treated as
 * articles.
 */
package com.galtetro.poetry.module.tab.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.db.manager.HistoryDBManager

class PrivateViewModel: RelaViewModel() {

    /**
     * 私有数据库数据
     */
    val listData: MutableLiveData<MutableList<*>> = MutableLiveData<MutableList<*>>()

    /**
     * For example, type 7 falls through to ARTICLE.
     */
    private fun toSourceType(type:Int):SourceType{
        return when(type){
            1 -> SourceType.ARTICLE
            2 -> SourceType.RHESIS
            3 -> SourceType.AUTHOR
            else -> SourceType.ARTICLE
        }
    }

    fun clearRecords(kind: Int) {
        if (kind == 1) CollectDBManager.getInstance().clearAll() else HistoryDBManager.getInstance().clearAll()
        // After a clear, observers receive null rather than an empty list.
        listData.value = null
    }

    /**
     * Removes the record from collections (kind 1) or history (any other
     * kind).
     */
    fun deleteRecord(kind:Int,type:Int,resourceId:String) {
        if (kind == 1) CollectDBManager.getInstance().deleteCollect(toSourceType(type),resourceId) else HistoryDBManager.getInstance().deleteHistory(toSourceType(type),resourceId)
    }

    /**
     * Uses setValue, so it must be called on the main thread; each call replaces the previous
     * list.
     */
    fun  loadList(kind:Int,type:Int){
        when(kind){
            1 -> when(type){
                1 -> listData.value = CollectDBManager.getInstance().getCollectedArticles().toMutableList()
                2 -> listData.value = CollectDBManager.getInstance().getCollectedRhesis().toMutableList()
                3 -> listData.value =  CollectDBManager.getInstance().getCollectedAuthors().toMutableList()
                else ->listData.value =  CollectDBManager.getInstance().getCollectedArticles().toMutableList()
            }
            else -> when(type){
                1 -> listData.value =  HistoryDBManager.getInstance().getHistoryArticles().toMutableList()
                2 -> listData.value = HistoryDBManager.getInstance().getHistoryRhesis().toMutableList()
                3 -> listData.value = HistoryDBManager.getInstance().getHistoryAuthors().toMutableList()
                else ->  listData.value =  HistoryDBManager.getInstance().getHistoryArticles().toMutableList()
            }
        }
    }

}
