/*
 * Forwards each title the web view reports to the callback, passing a null title on as an empty
 * string.
 */
package com.galtetro.baselogic.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Passes the page title to the callback.
 */
class CustomWebChromeClient(private val callback: WebViewCallback) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        callback.onTitleReceived(title ?: "")
    }
}
