/*
 * Fetches an article's detail, or an author alone, by id from the API and publishes the parsed
 * entities through three LiveData. loadArticle fills article, author and translates from one
 * response, while loadAuthor refreshes only the author. Both write to authorLiveData, so whichever
 * post lands last wins. On failure each affected LiveData gets an empty entity or list instead of
 * staying unset.
 */
package com.galtetro.poetry.module.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.TranslateEntity
import java.lang.reflect.Type

class ArticleDetailViewModel:RelaViewModel() {
    private val articleLiveData: MutableLiveData<ArticleEntity> = MutableLiveData()
    private val authorLiveData: MutableLiveData<AuthorEntity> = MutableLiveData()
    private val translatesLiveData: MutableLiveData<ArrayList<TranslateEntity>> = MutableLiveData()
    fun getArticleLiveData(): MutableLiveData<ArticleEntity> {
        return articleLiveData
    }
    fun getAuthorLiveData(): MutableLiveData<AuthorEntity> {
        return authorLiveData
    }
    fun getTranslatesLiveData(): MutableLiveData<ArrayList<TranslateEntity>> {
        return translatesLiveData
    }
    fun loadAuthor(authorId:String?){
        ApiRequest("/author/id").addParam("authorId",authorId).setCallback(object : BaseResponseParser(){
            override fun onFailure(code: Int, msg: String?) {
                authorLiveData.postValue(AuthorEntity())
            }

            override fun onSuccess(emtity: BaseEntity?) {
                // If the response has no datas, optString is never reached and Gson gets a null
                // string, so null is posted; postValue lets this callback run off the main thread.
                authorLiveData.postValue(BaseEntity.gson.fromJson(emtity?.datas?.optString("author"),AuthorEntity::class.java))
            }
        }).execute()
    }
    fun loadArticle(articleId:String?){
        ApiRequest("/article/detail").addParam("articleId",articleId).setCallback(object : BaseResponseParser(){
            override fun onFailure(code: Int, msg: String?) {
                articleLiveData.postValue(ArticleEntity())
                authorLiveData.postValue(AuthorEntity())
                translatesLiveData.postValue(ArrayList<TranslateEntity>())
            }

            override fun onSuccess(emtity: BaseEntity?) {
                articleLiveData.postValue(BaseEntity.gson.fromJson(emtity?.datas?.optString("article"),ArticleEntity::class.java))
                authorLiveData.postValue(BaseEntity.gson.fromJson(emtity?.datas?.optString("author"),AuthorEntity::class.java))
                // The TypeToken subclass keeps ArrayList<TranslateEntity> at runtime, so Gson
                // builds TranslateEntity elements rather than generic maps.
                val type: Type = ArticleTranslatesTypeToken().type
                translatesLiveData.postValue(BaseEntity.gson.fromJson(emtity?.datas?.optString("translates"),type))
            }
        }).execute()
    }
}
