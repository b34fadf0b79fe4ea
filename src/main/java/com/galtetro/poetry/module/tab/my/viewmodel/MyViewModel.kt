/*
 * Sends feedback text to the feedback endpoint and reports the outcome through feedbackResult for
 * the screen to observe.
 */
package com.galtetro.poetry.module.tab.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galtetro.base.network.ApiRequest
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser

class MyViewModel : RelaViewModel() {
    /**
     * First is success; second is the server message on failure, or empty on success or when the
     * message is null.
     */
    val feedbackResult = MutableLiveData<Pair<Boolean, String>>()

    fun submitFeedback(content: String) {
        ApiRequest("/base/feedback")
            .addParam("content", content)
            .setCallback(object : BaseResponseParser() {
                override fun onSuccess(entity: BaseEntity?) {
                    // postValue can be called from any thread, unlike setValue.
                    feedbackResult.postValue(Pair(true, ""))
                }

                override fun onFailure(code: Int, msg: String?) {
                    feedbackResult.postValue(Pair(false, msg ?: ""))
                }
            })
            .execute()
    }
}
