package com.galtetro.baselogic.webview

/**
 * Page events the web view reports to its screen.
 */
interface WebViewCallback {
    /**
     * From CustomWebChromeClient this is never null; a missing title arrives as "".
     */
    fun onTitleReceived(title: String)

    fun onPageStarted()

    fun onPageFinished()
}
