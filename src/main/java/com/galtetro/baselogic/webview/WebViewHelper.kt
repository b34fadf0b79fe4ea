package com.galtetro.baselogic.webview

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * Settings shared by the app's web views.
 */
object WebViewHelper {
    /**
     * Turns on what the app's HTML pages need (scripts, DOM storage) and returns the same view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun prepare(webView: WebView?): WebView? {
        // For a null view nothing is set and null is returned. Otherwise the same view comes back
        // for chaining.
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        return webView
    }
}
