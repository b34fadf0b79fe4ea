package com.galtetro.base.network.task

import com.galtetro.base.network.HttpEngine

/**
 * Download Task.
 *
 */
internal class DownloadTask internal constructor(private val suffix: String, callback: BaseTask.Callback?) : BaseTask(callback) {

    /**
     * suffix goes to HttpEngine.download as given, with the task's tag, headers and params.
     */
    override fun run() {
        // Fetches through the engine's download path on a pool thread.
        response = HttpEngine.download(suffix, tag, headers, params)
    }
}
