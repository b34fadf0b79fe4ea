package com.galtetro.baselogic.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps http(s) links inside the web view, hands other schemes (tel:, mailto: ...) to the system,
 * and reports page start and finish to the callback.
 */
class CustomWebViewClient(private val context: Context, private val callback: WebViewCallback) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With no request or URL the web view keeps its default handling.
        val uri = request?.url ?: return false
        // Returning false lets the web view load http and https itself. Returning true means the
        // URL is taken here and the view does not load it.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        openOutside(uri)
        return true
    }

    private fun openOutside(uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app handles this scheme: the link does nothing.
        }
    }

    /**
     * Calls super first, then reports. onPageFinished below follows the same order.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        callback.onPageFinished()
    }
}
