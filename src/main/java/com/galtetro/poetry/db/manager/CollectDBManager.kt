/*
 * Stores favourites for articles, authors and rhesis entries in one greenDAO table, each row
 * holding a type code, resource id, save time in milliseconds and the whole entity as JSON.
 * addCollect writes rows, isCollected and deleteCollect match on type plus id, and the getters
 * rebuild entities by type, newest first, through the DaoSession shared from DaoDbHelper.instance.
 */
package com.galtetro.poetry.db.manager

import android.text.TextUtils
import com.galtetro.poetry.db.DaoDbHelper
import com.galtetro.poetry.db.entity.CollectDBEntity
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.gen.CollectDBEntityDao
import com.galtetro.poetry.db.gen.CollectDBEntityDao.Properties
import com.galtetro.poetry.db.gen.DaoSession
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.poetry.entity.RhesisEntity

/**
 * 收藏数据库管理类
 */
class CollectDBManager {
    private val session: DaoSession
    private val collectDao: CollectDBEntityDao

    init {
        val mDaoDbHelper = DaoDbHelper.instance
        session = mDaoDbHelper.daoSession
        collectDao = session.collectDBEntityDao
    }

    /**
     * 清空全部
     */
    fun clearAll(){
        collectDao.deleteAll()
    }

    /**
     * 删除一条
     * @param type          实体类型
     * @param resId         Id
     */
    fun deleteCollect(type: SourceType,resId:String?){
        // Null or empty ids return without touching the table; every row matching both type and id
        // is removed, so duplicates from repeated addCollect calls go together.
        if (TextUtils.isEmpty(resId)) return

        // Matches on Properties.ResourceId, as isCollected does, and runs the delete.
        collectDao.queryBuilder()
            .where(Properties.Type.eq(type.value()),Properties.ResourceId.eq(resId))
            .buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /**
     * 判断是否收藏了一条数据
     * @param type          实体类型
     * @param resourceId    Id
     */
    fun isCollected(type: SourceType,resourceId:String):Boolean{
        if (TextUtils.isEmpty(resourceId)) return false

        // limit(1) keeps unique() to at most one row even when the same resource was added more
        // than once, so the result is true for one or many matches.
        return collectDao.queryBuilder()
            .where(Properties.Type.eq(type.value()),Properties.ResourceId.eq(resourceId))
            .limit(1)
            .unique() != null
    }

    /**
     * 获取全部收藏的文章
     */
    fun getCollectedArticles():List<ArticleEntity>{
        // Rows come back newest first by LastTime, and each stored info value is parsed back into an
        // ArticleEntity with GSON.
        return collectDao.queryBuilder()
            .orderDesc(Properties.LastTime)
            .where(Properties.Type.eq(SourceType.ARTICLE.value()))
            .list().map {
                BaseEntity.gson.fromJson(it.info, ArticleEntity::class.java)
            }
    }

    /**
     * 获取全部收藏的作者
     */
    fun getCollectedAuthors():List<AuthorEntity>{
        // In the shown code info is written only by addCollect with the same BaseEntity.gson, so
        // rows typed AUTHOR hold AuthorEntity JSON.
        return collectDao.queryBuilder()
            .orderDesc(Properties.LastTime)
            .where(Properties.Type.eq(SourceType.AUTHOR.value()))
            .list().map {
                BaseEntity.gson.fromJson(it.info, AuthorEntity::class.java)
            }
    }

    /**
     * 获取全部收藏的名言警句
     */
    fun getCollectedRhesis():List<RhesisEntity>{
        return collectDao.queryBuilder()
            .orderDesc(Properties.LastTime)
            .where(Properties.Type.eq(SourceType.RHESIS.value()))
            .list().map {
                BaseEntity.gson.fromJson(it.info, RhesisEntity::class.java)
            }
    }

    /**
     * 添加一条新数据
     * @param obj   实体
     */
    fun addCollect(obj:Any?){
        var sourceType:SourceType
        var resId:String? = null

        // Any other object, null included, returns before the insert, so sourceType is set on
        // every path that reaches it.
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

        // insert adds a row on each call with no existence check, so adding one resource twice
        // leaves two rows and the getters return it twice.
        collectDao.insert(
            CollectDBEntity().apply {
                // The whole entity is stored in info as JSON, and the getters later parse it back
                // with GSON.
                this.info = BaseEntity.gson.toJson(obj)
                this.resourceId = resId
                // The getters sort on this value: a row saved at 2000 ms lists before one saved at
                // 1500 ms.
                this.lastTime = System.currentTimeMillis()
                this.type = sourceType.value()
            }
        )
    }

    companion object {
        /**
         * Kotlin lazy defaults to synchronized, so getInstance returns one shared manager.
         */
        private val instances by lazy {
            CollectDBManager()
        }

        fun getInstance():CollectDBManager = instances
    }
}
