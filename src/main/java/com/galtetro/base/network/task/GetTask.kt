/*
 * Passes suffix, tag, headers and params to HttpEngine.get on a pool thread and keeps its result
 * in response.
 */
package com.galtetro.base.network.task

import com.galtetro.base.network.HttpEngine

/**
 * Get Task
 *
 */
internal class GetTask internal constructor(private val suffix: String, callback: BaseTask.Callback?) : BaseTask(callback) {

    override fun run() {
        response = HttpEngine.get(suffix, tag, headers, params)
    }
}
