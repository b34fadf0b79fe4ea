/*
 * Adapts a ResponseCallback to BaseTask.Callback by passing each finished task's response to
 * HttpEngine.parseResponse.
 */
package com.galtetro.base.network

import com.galtetro.base.network.callback.ResponseCallback
import com.galtetro.base.network.task.BaseTask

/**
 * 解析请求结果 和 回调ui线程
 */
class HttpRequestCallback<T>(private val baseCallback: ResponseCallback<T>) : BaseTask.Callback {

    override fun onComplete(httpTask: BaseTask) {
        //把解析和线程切换放到了HttpEngine中统一处理
        HttpEngine.parseResponse(httpTask.response, baseCallback)
    }

}
