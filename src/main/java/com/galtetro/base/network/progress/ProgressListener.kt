package com.galtetro.base.network.progress

/**
 * Receives byte counts for one named resource as a request body is written; contentLength may be
 * zero if the body reports no length.
 */
internal interface ProgressListener {

    /**
     * on progress
     *
     * @param contentLength total length of upload
     * @param contentRead current uploaded length
     * @param completed total length of upload has reached
     */
    fun onProgress(resourceName: String, contentRead: Long, contentLength: Long, completed: Boolean)
}
