/*
 * Collects a request's path suffix, params and callback through chained setters. On execute it
 * picks a task by the method string and hands that task the gathered state. setCallback wraps the
 * response callback so that parsing and the thread switch happen in HttpEngine.
 */
package com.galtetro.base.network

import com.galtetro.base.network.callback.ResponseCallback
import com.galtetro.base.network.progress.ProgressListener
import com.galtetro.base.network.task.BaseTask
import com.galtetro.base.network.task.DownloadTask
import com.galtetro.base.network.task.GetTask
import com.galtetro.base.network.task.PostTask
import com.galtetro.base.network.task.UploadTask
import com.galtetro.base.network.upload.UploadFile

class ApiRequest(private val suffix: String) {
    private var listener: BaseTask.Callback? = null
    private var body: Any? = null
    private var progressListener: ProgressListener? = null
    private val params = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()
    private val files: MutableList<UploadFile> = ArrayList()
    private var priority: Int = 0
    private var method = "post"


    fun <T> setCallback(baseCallback: ResponseCallback<T>): ApiRequest {
        listener = HttpRequestCallback(baseCallback)

        return this
    }

    /**
     * Null values are dropped rather than stored, and other values are kept as their toString. A
     * repeated key replaces the earlier value but keeps its first position in the map.
     */
    fun addParam(key: String, value: Any?): ApiRequest {
        if (value != null) {
            params[key] = value.toString()
        }
        return this
    }

    fun execute() {

        // A task is created only for the four listed method strings. Priority, params, headers and
        // body (as the tag) are then applied before execute is called.
        when (method) {
            "upload" -> {
                task = UploadTask(suffix, files, listener)
                (task as UploadTask).listener = progressListener
            }
            "get" -> {
                task = GetTask(suffix, listener)
            }
            "post" -> {
                task = PostTask(suffix, listener)
            }
            "download" -> {
                task = DownloadTask(suffix, listener)
            }
            else -> {
            }

        }

        task?.priority = priority
        task?.addParams(params)
        task?.addHeaders(headers)
        task?.tag = body

        task?.execute()
    }

    private var task: BaseTask? = null

}
