/*
 * Passes suffix, tag, headers and params to HttpEngine.post on a pool thread and keeps its result
 * in response.
 */
package com.galtetro.base.network.task

import com.galtetro.base.network.HttpEngine

/**
 * Post Task.
 *
 */
internal class PostTask internal constructor(private val suffix: String, callback: BaseTask.Callback?) : BaseTask(callback) {

    override fun run() {
        response = HttpEngine.post(suffix, tag, headers, params)
    }
}
