/*
 * Calls HttpEngine.put with suffix, tag, headers and params on a pool thread, storing the result
 * in response.
 */
package com.galtetro.base.network.task

import com.galtetro.base.network.HttpEngine

/**
 * Put Task.
 *
 */
class PutTask internal constructor(private val suffix: String, callback: Callback?) : BaseTask(callback) {

    override fun run() {
        response = HttpEngine.put(suffix, tag, headers, params)
    }
}
