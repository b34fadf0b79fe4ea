/*
 * Parsed media types shared by upload code; each !! throws if parsing its constant returned null.
 */
package com.galtetro.base.network.upload

import okhttp3.MediaType.Companion.toMediaTypeOrNull

object MediaTypes {
    internal val JSON = "application/json".toMediaTypeOrNull()!!
    val OCTET_STREAM = "application/octet-stream".toMediaTypeOrNull()!!
    internal val JPEG = "image/jpeg".toMediaTypeOrNull()!!
    internal val AMR = "audio/amr".toMediaTypeOrNull()!!
    internal val ZIP = "application/zip".toMediaTypeOrNull()!!
}
