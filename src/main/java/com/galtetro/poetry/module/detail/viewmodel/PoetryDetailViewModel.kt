/*
 * Loads one article's detail in a single request and splits the response into three LiveData
 * streams: the article, its author and its list of translations. Each piece is read from its own
 * field of the response data and parsed with the shared Gson. The translation list needs
 * TranslateListType so that Gson knows its generic element type.
 */
package com.galtetro.poetry.module.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.TranslateEntity

class PoetryDetailViewModel : RelaViewModel() {
    val article = MutableLiveData<ArticleEntity>()
    val author = MutableLiveData<AuthorEntity>()
    val translates = MutableLiveData<ArrayList<TranslateEntity>>()

    fun loadArticle(articleId: String) {
        ApiRequest("/article/detail")
            .addParam("articleId", articleId)
            .setCallback(object : BaseResponseParser() {
                override fun onSuccess(baseEntity: BaseEntity?) {
                    article.postValue(BaseEntity.gson.fromJson(baseEntity?.datas?.optString("article"), ArticleEntity::class.java))
                    author.postValue(BaseEntity.gson.fromJson(baseEntity?.datas?.optString("author"), AuthorEntity::class.java))
                    translates.postValue(BaseEntity.gson.fromJson(baseEntity?.datas?.optString("translates"), TranslateListType().type))
                }

                // Nothing is posted on failure, so all three streams keep whatever values they
                // already held.
                override fun onFailure(code: Int, message: String?) {
                }
            })
            .execute()
    }
}
