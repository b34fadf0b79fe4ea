/*
 * Builds the privacy policy and user agreement URLs once, on first access to the object. Each uses
 * EngineCore's base URL plus the app name and a timestamp query, so the timestamp stays fixed, and
 * a null base URL leaves a relative path.
 */
package com.galtetro.poetry.navigation

import app.util.AppContext
import com.galtetro.base.network.core.EngineCore
import com.galtetro.poetry.R

/**
 * Web page URLs of the user privacy policy and the user agreement.
 */
object WebUrls {

    private val privacyUrl: String = "${baseUrl()}/html/UserPrivacy${buildQueryString()}"
    private val agreementUrl: String = "${baseUrl()}/html/UserAgreement${buildQueryString()}"

    private fun buildQueryString() =
        "?appName=${AppContext.get().getString(R.string.app_name)}&time=${System.currentTimeMillis()}"

    private fun baseUrl(): String = EngineCore.baseUrl ?: ""

    fun getPrivacyUrl() = privacyUrl

    fun getAgreementUrl() = agreementUrl
}
