/*
 * Runs keyword searches for authors, rhesis and articles against three server endpoints, and
 * exposes the results and the local search history through LiveData. Each private fetch function
 * turns a callback-based ApiRequest into a suspend call: a matching BaseResponseParser subclass
 * resumes the coroutine. search starts all three fetches at once with a page size of 5 and posts
 * them together as one SearchResult. searchArticle, searchAuthor and searchRhesis each fetch one
 * type with paging and post to that type's own list. History calls go to the shared
 * SearchHistoryManager instance and then post to searchHistory.
 */
package com.galtetro.poetry.module.search

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.manager.SearchHistoryManager
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.module.search.result.SearchResult
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SearchViewModel : RelaViewModel() {

    /**
     * Posted only by loadSearchHistory and clearSearchHistory; addSearchHistory stores the keyword
     * but posts nothing, so observers see it only after the next load.
     */
    val searchHistory = MutableLiveData<ArrayList<String>>()
    /**
     * Receives one combined value per completed search call.
     */
    val searchResult = MediatorLiveData<SearchResult>()

    /**
     * Each of these three lists is posted only by its own paged search method, never by search.
     */
    val articles = MutableLiveData<ArrayList<ArticleEntity>>()
    val authors = MutableLiveData<ArrayList<AuthorEntity>>()
    val rhesis = MutableLiveData<ArrayList<RhesisEntity>>()

    /**
     * 清空搜索历史
     */
    fun clearSearchHistory() {
        SearchHistoryManager.instances.clearHistory()
        // Posts a new empty list instead of re-reading the manager, so observers are cleared
        // without another lookup.
        searchHistory.postValue(ArrayList())
    }

    /**
     * 加载搜索历史
     */
    fun loadSearchHistory() {
        searchHistory.postValue(SearchHistoryManager.instances.getHistory())
    }

    /**
     * 添加搜索历史
     */
    fun addSearchHistory(keyword: String?) {
        // TextUtils.isEmpty is true for both null and "", so the !! below runs only on a non-null,
        // non-empty keyword.
        if (!TextUtils.isEmpty(keyword)) {
            SearchHistoryManager.instances.addHistory(keyword!!)
        }
    }

    fun search(keyword: String?) {
        viewModelScope.launch {

            // Each async block starts as soon as it is created, so the three requests run
            // concurrently and the awaits below only wait. For example, with requests taking 200,
            // 500 and 300 ms, the result is posted after about 500 ms.
            val authorsResult = async { fetchAuthors(keyword, 1, 5) }
            val rhesisResult = async { fetchRhesis(keyword, 1, 5) }
            val articlesResult = async { fetchArticles(keyword, 1, 5) }

            // postValue hands the value to the main thread, so two searches finishing close
            // together may deliver only the later result.
            searchResult.postValue(
                SearchResult(
                    authorsResult.await(),
                    rhesisResult.await(),
                    articlesResult.await()
                )
            )

        }
    }

    /**
     * Defaults to page 1 of 10 items; calling again with pageNum 2 replaces the posted list rather
     * than appending to it.
     */
    fun searchArticle(keyword: String?, pageNum: Int? = 1, pageSize: Int? = 10) {
        viewModelScope.launch {
            articles.postValue(
                fetchArticles(
                    keyword,
                    pageNum,
                    pageSize
                )
            )
        }
    }

    fun searchAuthor(keyword: String?, pageNum: Int? = 1, pageSize: Int? = 10) {
        viewModelScope.launch {
            authors.postValue(
                fetchAuthors(
                    keyword,
                    pageNum,
                    pageSize
                )
            )
        }
    }

    fun searchRhesis(keyword: String?, pageNum: Int? = 1, pageSize: Int? = 10) {
        viewModelScope.launch {
            rhesis.postValue(
                fetchRhesis(
                    keyword,
                    pageNum,
                    pageSize
                )
            )
        }
    }

    /**
     * suspendCoroutine waits until the callback resumes the continuation, and resuming it a second
     * time throws IllegalStateException, so each callback must resume exactly once.
     */
    private suspend fun fetchArticles(
        keyword: String?,
        pageNum: Int?,
        pageSize: Int?
    ): ArrayList<ArticleEntity>? =
        suspendCoroutine { continuation ->
            ApiRequest("/search/article")
                .addParam("keyword", keyword)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .setCallback(ArticleResponseCallback(continuation))
                .execute()
        }

    /**
     * onFailure resumes with an empty list instead of an exception, so a failed request raises
     * nothing in the caller; the failure code and message are dropped.
     */
    private class ArticleResponseCallback(private val continuation: Continuation<ArrayList<ArticleEntity>?>) :
        BaseResponseParser() {
        override fun onFailure(code: Int, message: String?) {
            continuation.resume(ArrayList())
        }

        override fun onSuccess(entity: BaseEntity?) {
            // Success may still resume with null: when the entity is null, when "datas" is absent,
            // or when the "articles" value is missing. Observers must handle both
            // null and empty.
            continuation.resume(
                entity?.let {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds ArticleEntity objects rather than generic maps.
                    BaseEntity.gson.fromJson<ArrayList<ArticleEntity>>(
                        it.datas?.optString("articles"),
                        object : TypeToken<ArrayList<ArticleEntity>>() {}.type
                    )
                }
            )
        }
    }

    /**
     * Same suspend wrapper as fetchArticles, aimed at the author endpoint.
     */
    private suspend fun fetchAuthors(
        keyword: String?,
        pageNum: Int?,
        pageSize: Int?
    ): ArrayList<AuthorEntity>? =
        suspendCoroutine { continuation ->
            ApiRequest("/search/author")
                .addParam("keyword", keyword)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .setCallback(AuthorResponseCallback(continuation))
                .execute()
        }

    private class AuthorResponseCallback(private val continuation: Continuation<ArrayList<AuthorEntity>?>) :
        BaseResponseParser() {
        override fun onFailure(code: Int, message: String?) {
            continuation.resume(ArrayList())
        }

        /**
         * Reads the "authors" key; otherwise it mirrors ArticleResponseCallback, including
         * possible null results on success.
         */
        override fun onSuccess(entity: BaseEntity?) {
            continuation.resume(
                entity?.let {
                    BaseEntity.gson.fromJson<ArrayList<AuthorEntity>>(
                        it.datas?.optString("authors"),
                        object : TypeToken<ArrayList<AuthorEntity>>() {}.type
                    )
                }
            )
        }
    }

    /**
     * Same suspend wrapper as fetchArticles, aimed at the rhesis endpoint.
     */
    private suspend fun fetchRhesis(
        keyword: String?,
        pageNum: Int?,
        pageSize: Int?
    ): ArrayList<RhesisEntity>? =
        suspendCoroutine { continuation ->
            ApiRequest("/search/rhesis").addParam("keyword", keyword)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .setCallback(RhesisResponseCallback(continuation))
                .execute()
        }

    private class RhesisResponseCallback(private val continuation: Continuation<ArrayList<RhesisEntity>?>) :
        BaseResponseParser() {
        override fun onFailure(code: Int, message: String?) {
            continuation.resume(ArrayList())
        }

        /**
         * Reads the "rhesis" key, so a success can resume with null here in the same cases as for
         * articles.
         */
        override fun onSuccess(entity: BaseEntity?) {
            continuation.resume(
                entity?.let {
                    BaseEntity.gson.fromJson<ArrayList<RhesisEntity>>(
                        it.datas?.optString("rhesis"),
                        object : TypeToken<ArrayList<RhesisEntity>>() {}.type
                    )
                }
            )
        }
    }
}
