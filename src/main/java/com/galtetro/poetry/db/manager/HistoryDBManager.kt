/*
 * Keeps a browsing history of articles, authors and rhesis entries in one greenDAO table, each row
 * holding a type code, resource id, save time in milliseconds and the entity as JSON. addHistory
 * appends rows, deleteHistory removes by type and id, and the getters filter by type and rebuild
 * entities newest first, all through the DaoSession shared from DaoDbHelper.instance.
 */
package com.galtetro.poetry.db.manager

import com.galtetro.poetry.db.DaoDbHelper
import com.galtetro.poetry.db.entity.HistoryDBEntity
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.gen.DaoSession
import com.galtetro.poetry.db.gen.HistoryDBEntityDao
import com.galtetro.poetry.db.gen.HistoryDBEntityDao.Properties
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.poetry.entity.RhesisEntity

/**
 * 历史记录数据库管理类
 */
class HistoryDBManager {
    private val session: DaoSession
    private val historyDao: HistoryDBEntityDao

    init {
        val mDaoDbHelper = DaoDbHelper.instance
        session = mDaoDbHelper.daoSession
        historyDao = session.historyDBEntityDao
    }

    /**
     * 清空全部
     */
    fun clearAll(){
        // deleteAll empties the whole history table, across all three types at once.
        historyDao.deleteAll()
    }

    /**
     * 删除一条
     * @param type          实体类型
     * @param resourceId    Id
     */
    fun deleteHistory(type: SourceType,resourceId:String){
        // Matches on Properties.ResourceId and runs the delete.
        historyDao.queryBuilder()
            .where(Properties.Type.eq(type.value()),Properties.ResourceId.eq(resourceId))
            .buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /**
     * 获取历史记录的文章
     */
    fun getHistoryArticles():List<ArticleEntity>{
        // Rows come back newest first by LastTime, and each stored info value is parsed back into an
        // ArticleEntity with GSON.
        return historyDao.queryBuilder()
            .orderDesc(Properties.LastTime)
            .where(Properties.Type.eq(SourceType.ARTICLE.value()))
            .list().map {
                BaseEntity.gson.fromJson(it.info, ArticleEntity::class.java)
            }
    }

    /**
     * 获取历史记录的作者
     */
    fun getHistoryAuthors():List<AuthorEntity>{
        // In the shown code info is set only by addHistory with the same BaseEntity.gson, so
        // AUTHOR rows parse as AuthorEntity.
        return historyDao.queryBuilder()
            .orderDesc(Properties.LastTime)
            .where(Properties.Type.eq(SourceType.AUTHOR.value()))
            .list().map {
                BaseEntity.gson.fromJson(it.info, AuthorEntity::class.java)
            }
    }

    /**
     * 获取历史记录的名言警句
     */
    fun getHistoryRhesis():List<RhesisEntity>{
        return historyDao.queryBuilder()
            .orderDesc(Properties.LastTime)
            .where(Properties.Type.eq(SourceType.RHESIS.value()))
            .list().map {
                BaseEntity.gson.fromJson(it.info, RhesisEntity::class.java)
            }
    }

    /**
     * 添加一条历史记录
     * @param obj   实体
     */
    fun addHistory(obj:Any?){
        var sourceType:SourceType
        var resId:String? = null

        // Objects of other types, and null, return before the insert, which is why sourceType can
        // be declared without a value above.
        when(obj){
            is ArticleEntity -> {
                sourceType = SourceType.ARTICLE
                resId = obj.id
            }
            is AuthorEntity -> {
                sourceType = SourceType.AUTHOR
                resId = obj.id
            }
            is RhesisEntity -> {
                sourceType = SourceType.RHESIS
                resId = obj.id
            }
            else -> {
                return
            }
        }

        // Each call appends a row even for a resource already in history, so opening one article
        // twice gives two rows and getHistoryArticles lists it twice, newest first.
        historyDao.insert(
            HistoryDBEntity().apply {
                // The whole entity is stored in info as JSON, and the history getters later parse
                // it back with GSON.
                this.info = BaseEntity.gson.toJson(obj)
                this.resourceId = resId
                // The getters order on this: a row saved at 2000 ms lists before one saved at 1500
                // ms.
                this.lastTime = System.currentTimeMillis()
                this.type = sourceType.value()
            }
        )
    }

    companion object {
        /**
         * lazy defaults to synchronized, so getInstance always returns the same manager.
         */
        private val instances by lazy {
            HistoryDBManager()
        }

        fun getInstance():HistoryDBManager = instances
    }
}
