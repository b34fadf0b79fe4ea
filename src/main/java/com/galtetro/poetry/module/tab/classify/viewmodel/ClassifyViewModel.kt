package com.galtetro.poetry.module.tab.classify.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util.JsonUtil
import app.util.RelaLog
import com.google.gson.reflect.TypeToken
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.base.BaseResponseParser
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.BaseEmtity
import com.galtetro.poetry.entity.LabelEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.helper.PoetryCache
import java.util.ArrayList
import java.util.LinkedHashMap

class ClassifyViewModel : RelaViewModel() {
    val articles: MutableLiveData<List<ArticleEntity>> = MutableLiveData()
    val rhesis: MutableLiveData<List<RhesisEntity>> = MutableLiveData()
    val labels: MutableLiveData<LinkedHashMap<String, ArrayList<LabelEntity>>> = MutableLiveData()
    val authors: MutableLiveData<LinkedHashMap<String, ArrayList<AuthorEntity>>> = MutableLiveData()

    /**
     * Posts a non-empty cache at once, then asks the server only when the author request has
     * expired.
     */
    fun loadAuthors() {
        val cacheValue: LinkedHashMap<String, ArrayList<AuthorEntity>>? = PoetryCache.loadAuthors()
        if (cacheValue != null && cacheValue.isNotEmpty()) {
            authors.postValue(cacheValue)
        }

        RelaLog.logDebug("KEY_AUTHOR_LIST 缓存数据:" + JsonUtil.getInstance().toJson(cacheValue))
        if (!PoetryCache.isAuthorRequestExpired()) return

        ApiRequest("/author/classify")
                .setCallback(object : BaseResponseParser<BaseEmtity>() {
                    override fun onSuccess(emtity: BaseEmtity?) {
                        // A null response body yields a null map; it is compared and posted like
                        // any other value.
                        val value: LinkedHashMap<String, ArrayList<AuthorEntity>>? = if (emtity != null) BaseEmtity.GSON.fromJson(emtity.getDatas()?.optString("classify"), object : TypeToken<LinkedHashMap<String, ArrayList<AuthorEntity>>>() {}.getType()) else null;
                        val valueJson: String = JsonUtil.getInstance().toJson(value);
                        // Skips posting and saving when the server JSON equals the cached JSON, so
                        // observers already showing the cache are not updated twice.
                        if (TextUtils.equals(valueJson, JsonUtil.getInstance().toJson(cacheValue))) return

                        authors.postValue(value)
                        // The cache gets the same JSON string that was compared, so the next load
                        // compares like with like.
                        PoetryCache.saveAuthors(valueJson)

                        RelaLog.logDebug("KEY_AUTHOR_LIST 网络数据:" + valueJson)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        // A failure posts an empty map, which replaces any cached value already
                        // posted.
                        authors.postValue(LinkedHashMap())
                    }
                })
                .execute()
    }

    /**
     * Follows the same cache-then-network order as loadAuthors, with its own expiry check and
     * cache entry.
     */
    fun loadLabels() {
        val cacheValue: LinkedHashMap<String, ArrayList<LabelEntity>>? = PoetryCache.loadLabels()
        if (cacheValue != null && cacheValue.isNotEmpty()) {
            labels.postValue(cacheValue)
        }

        RelaLog.logDebug("KEY_LABEL_LIST 缓存数据:" + JsonUtil.getInstance().toJson(cacheValue))
        if (!PoetryCache.isLabelRequestExpired()) return

        ApiRequest("/label/classify")
                .setCallback(object : BaseResponseParser<BaseEmtity>() {
                    override fun onSuccess(emtity: BaseEmtity?) {
                        // Reads the JSON string under "classify" in datas; the map type keeps the
                        // server's key order for the section headers.
                        val value: LinkedHashMap<String, ArrayList<LabelEntity>>? = if (emtity != null) BaseEmtity.GSON.fromJson(emtity.getDatas()?.optString("classify"), object : TypeToken<LinkedHashMap<String, ArrayList<LabelEntity>>>() {}.getType()) else null;
                        val valueJson: String = JsonUtil.getInstance().toJson(value)
                        if (TextUtils.equals(valueJson, JsonUtil.getInstance().toJson(cacheValue))) return

                        labels.postValue(value)
                        PoetryCache.saveLabels(valueJson)

                        RelaLog.logDebug("KEY_LABEL_LIST 网络数据:" + valueJson)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        // A failure posts an empty map even when cached labels were shown.
                        labels.postValue(LinkedHashMap())
                    }
                })
                .execute()
    }

    /**
     * Pages hold 10 items; a null labelId or authorId is passed to addParam as it is.
     */
    fun loadArticles(pageNum: Int, labelId: String?, authorId: String?) {
        ApiRequest("/article/list")
                .addParam("pageSize", 10)
                .addParam("pageNum", pageNum)
                .addParam("labelId", labelId)
                .addParam("authorId", authorId)
                .setCallback(object : BaseResponseParser<BaseEmtity>() {
                    override fun onSuccess(emtity: BaseEmtity?) {
                        // Posts null when the response is null, and an empty list on failure, so
                        // observers see both cases.
                        val data: List<ArticleEntity>? = if (emtity != null) BaseEmtity.GSON.fromJson(emtity.getDatas()?.optString("articles"), object : TypeToken<List<ArticleEntity?>?>() {}.getType()) else null
                        articles.postValue(data)
                    }

                    override fun onFailure(code: Int, message: String?) {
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
                .setCallback(object : BaseResponseParser<BaseEmtity>() {
                    override fun onSuccess(emtity: BaseEmtity?) {
                        // The rhesis list is read from the "rhesiss" key.
                        val data: List<RhesisEntity>? = if (emtity != null) BaseEmtity.GSON.fromJson(emtity.getDatas()?.optString("rhesiss"), object : TypeToken<List<RhesisEntity?>?>() {}.getType()) else null
                        rhesis.postValue(data)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        rhesis.postValue(ArrayList())
                    }
                })
                .execute()
    }
}
