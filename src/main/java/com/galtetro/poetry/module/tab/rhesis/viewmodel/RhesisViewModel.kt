/*
 * Loads recommended rhesis entries from the /rhesis/rec endpoint and publishes them through the
 * rhesis LiveData. Call fetchRhesis, then observe rhesis for the result.
 */
package com.galtetro.poetry.module.tab.rhesis.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.poetry.entity.RhesisEntity

class RhesisViewModel : RelaViewModel() {

    /**
     * This subclass captures the generic list type, so Gson can parse the data into a
     * List<RhesisEntity?>.
     */
    private class RhesisListTypeToken : TypeToken<List<RhesisEntity?>?>()

    val rhesis: MutableLiveData<List<RhesisEntity?>?> = MutableLiveData<List<RhesisEntity?>?>()

    fun fetchRhesis() {
        ApiRequest("/rhesis/rec").setCallback(object : BaseResponseParser() {
            override fun onFailure(code: Int, message: String?) {
                // On failure an empty list is posted, so observers still receive a value.
                rhesis.postValue(ArrayList())
            }

            override fun onSuccess(emtity: BaseEntity?) {
                rhesis.postValue(emtity?.let {
                    BaseEntity.gson.fromJson(it.datas?.optString("rhesis"), RhesisListTypeToken().type)
                })
            }

        }).execute()
    }

}
