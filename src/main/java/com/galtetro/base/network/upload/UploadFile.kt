/*
 * One file part of an upload, with form field "data" and octet-stream by default.
 */
package com.galtetro.base.network.upload

import java.io.File
import okhttp3.MediaType

internal data class UploadFile(val file: File? = null, val formName: String = "data", val mimeType: MediaType = MediaTypes.OCTET_STREAM)
