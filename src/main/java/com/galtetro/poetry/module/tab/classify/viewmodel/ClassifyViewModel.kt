/*
 * Loads classification data for the classify tab and publishes it through four LiveData fields.
 * Authors and labels take a cache-then-network path. A non-empty cached map is posted at once, and
 * the request runs only when PoetryCache reports that its time is up. A network result is saved,
 * then posted only if its JSON differs from the cached JSON. Articles and rhesis are paged
 * requests of ten items filtered by label or author id, and they post an empty list on failure.
 * Every update uses postValue, which may be called from any thread.
 */
package com.galtetro.poetry.module.tab.classify.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util.RelaLog
import com.google.gson.reflect.TypeToken
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.LabelEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.helper.PoetryCache
import java.util.ArrayList
import java.util.LinkedHashMap

class ClassifyViewModel : RelaViewModel() {
    val articles: MutableLiveData<List<ArticleEntity>> = MutableLiveData()
    val rhesis: MutableLiveData<List<RhesisEntity>> = MutableLiveData()
    /**
     * LinkedHashMap keeps the groups in the order they are parsed, so observers get them in that
     * order.
     */
    val labels: MutableLiveData<LinkedHashMap<String, ArrayList<LabelEntity>>> = MutableLiveData()
    val authors: MutableLiveData<LinkedHashMap<String, ArrayList<AuthorEntity>>> = MutableLiveData()

    fun loadAuthors() {
        val cacheValue: LinkedHashMap<String, ArrayList<AuthorEntity>>? = PoetryCache.loadAuthors()
        // With a missing or empty cache nothing is posted here. If the request is also not due,
        // nothing is posted at all.
        if (cacheValue != null && cacheValue.isNotEmpty()) {
            authors.postValue(cacheValue)
        }

        RelaLog.logDebug("KEY_AUTHOR_LIST 缓存数据:" + BaseEntity.gson.toJson(cacheValue))
        // While the last request is still fresh, the cached value is the only update.
        if (!PoetryCache.isAuthorRequestExpired()) return

        ApiRequest("/author/classify")
                .setCallback(object : BaseResponseParser() {
                    override fun onSuccess(emtity: BaseEntity?) {
                        // Reads the JSON string under datas.classify and parses it into a map of
                        // author lists. A null entity gives null, which Gson writes as the text
                        // null.
                        val value: LinkedHashMap<String, ArrayList<AuthorEntity>>? = if (emtity != null) BaseEntity.gson.fromJson(emtity.datas?.optString("classify"), object : TypeToken<LinkedHashMap<String, ArrayList<AuthorEntity>>>() {}.getType()) else null;
                        val valueJson: String = BaseEntity.gson.toJson(value);
                        // The cache gets the same JSON string that is compared, so the next load
                        // compares like with like; saving first renews the request time even when
                        // nothing changed.
                        PoetryCache.saveAuthors(valueJson)
                        // Skips posting when the server JSON equals the cached JSON, so observers
                        // already showing the cache are not updated twice.
                        if (TextUtils.equals(valueJson, BaseEntity.gson.toJson(cacheValue))) return

                        authors.postValue(value)

                        RelaLog.logDebug("KEY_AUTHOR_LIST 网络数据:" + valueJson)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        // A failure posts the cached map again (empty only without a cache), so the
                        // letter lists keep what they show.
                        authors.postValue(cacheValue ?: LinkedHashMap())
                    }
                })
                .execute()
    }

    fun loadLabels() {
        val cacheValue: LinkedHashMap<String, ArrayList<LabelEntity>>? = PoetryCache.loadLabels()
        if (cacheValue != null && cacheValue.isNotEmpty()) {
            labels.postValue(cacheValue)
        }

        RelaLog.logDebug("KEY_LABEL_LIST 缓存数据:" + BaseEntity.gson.toJson(cacheValue))
        // Same freshness check as for authors, using the label request time.
        if (!PoetryCache.isLabelRequestExpired()) return

        ApiRequest("/label/classify")
                .setCallback(object : BaseResponseParser() {
                    override fun onSuccess(emtity: BaseEntity?) {
                        // Same parse as in loadAuthors, but into LabelEntity lists.
                        val value: LinkedHashMap<String, ArrayList<LabelEntity>>? = if (emtity != null) BaseEntity.gson.fromJson(emtity.datas?.optString("classify"), object : TypeToken<LinkedHashMap<String, ArrayList<LabelEntity>>>() {}.getType()) else null;
                        val valueJson: String = BaseEntity.gson.toJson(value)
                        // As with authors, the labels are saved before the comparison, so the
                        // request time renews even when they are unchanged.
                        PoetryCache.saveLabels(valueJson)
                        if (TextUtils.equals(valueJson, BaseEntity.gson.toJson(cacheValue))) return

                        labels.postValue(value)

                        RelaLog.logDebug("KEY_LABEL_LIST 网络数据:" + valueJson)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        // A failure posts the cached labels again, or an empty map without a cache.
                        labels.postValue(cacheValue ?: LinkedHashMap())
                    }
                })
                .execute()
    }

    /**
     * pageSize is fixed at 10. pageNum, labelId and authorId are passed as given.
     */
    fun loadArticles(pageNum: Int, labelId: String?, authorId: String?) {
        ApiRequest("/article/list")
                .addParam("pageSize", 10)
                .addParam("pageNum", pageNum)
                .addParam("labelId", labelId)
                .addParam("authorId", authorId)
                .setCallback(object : BaseResponseParser() {
                    override fun onSuccess(emtity: BaseEntity?) {
                        // Parses the array under datas.articles. A null entity posts null, which
                        // differs from the empty list posted on failure.
                        val data: List<ArticleEntity>? = if (emtity != null) BaseEntity.gson.fromJson(emtity.datas?.optString("articles"), object : TypeToken<List<ArticleEntity?>?>() {}.getType()) else null
                        articles.postValue(data)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        // Failure posts an empty list, not null.
                        articles.postValue(ArrayList())
                    }
                })
                .execute()
    }

    fun loadRhesis(pageNum: Int, labelId: String?, authorId: String?) {
        ApiRequest("/rhesis/list")
                .addParam("pageSize", 10)
                .addParam("pageNum", pageNum)
                .addParam("labelId", labelId)
                .addParam("authorId", authorId)
                .setCallback(object : BaseResponseParser() {
                    override fun onSuccess(emtity: BaseEntity?) {
                        // Same as loadArticles, but reads the rhesiss key of datas.
                        val data: List<RhesisEntity>? = if (emtity != null) BaseEntity.gson.fromJson(emtity.datas?.optString("rhesiss"), object : TypeToken<List<RhesisEntity?>?>() {}.getType()) else null
                        rhesis.postValue(data)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        rhesis.postValue(ArrayList())
                    }
                })
                .execute()
    }
}
