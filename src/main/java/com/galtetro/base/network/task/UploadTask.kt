/*
 * Passes the files to HttpEngine.upload on a pool thread, storing the result in response and
 * relaying each progress report to listener.
 */
package com.galtetro.base.network.task

import com.galtetro.base.network.HttpEngine
import com.galtetro.base.network.progress.ProgressListener
import com.galtetro.base.network.upload.UploadFile
import com.galtetro.base.network.utils.ThreadUtils

/**
 * Inner Upload Task
 *
 */
internal class UploadTask(private val suffix: String, private val files: List<UploadFile>, callback: Callback?) : BaseTask(callback) {

    var listener: ProgressListener? = null

    override fun run() {
        response = HttpEngine.upload(suffix, tag, files, headers, params, object : ProgressListener {
            override fun onProgress(resourceName: String, contentRead: Long, contentLength: Long, completed: Boolean) {
                // Each report is handed to ThreadUtils.runOnMainThread, and listener is read only
                // when that block runs, so a listener that is null by then drops the report.
                ThreadUtils.runOnMainThread {
                    listener?.onProgress(resourceName, contentRead, contentLength, completed)
                }
            }
        })
    }
}
