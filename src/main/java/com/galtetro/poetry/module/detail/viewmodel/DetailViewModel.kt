/*
 * Fetches a single author by id and publishes the result through the author LiveData. A successful
 * response has its "author" field parsed with the shared Gson into an AuthorEntity. A failure
 * posts an empty AuthorEntity instead, so observers receive a value either way.
 */
package com.galtetro.poetry.module.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.entity.AuthorEntity

class DetailViewModel : RelaViewModel() {
    val author = MutableLiveData<AuthorEntity>()

    /**
     * Each call fires its own request, and overlapping calls each post their own result. Observers
     * end up with whichever result is posted last.
     */
    fun loadAuthor(authorId: String) {
        ApiRequest("/author/id")
            .addParam("authorId", authorId)
            .setCallback(object : BaseResponseParser() {
                override fun onSuccess(baseEntity: BaseEntity?) {
                    author.postValue(
                        BaseEntity.gson.fromJson(
                            baseEntity?.datas?.optString("author"),
                            AuthorEntity::class.java
                        )
                    )
                }

                override fun onFailure(code: Int, message: String?) {
                    author.postValue(AuthorEntity())
                }

            })
            .execute()
    }
}
