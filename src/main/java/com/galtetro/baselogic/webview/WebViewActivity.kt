/*
 * Shows one web page in a WebView that is created in code and placed in the layout's container,
 * with a nav bar for going back and showing the title. url and title are injected by routing from
 * the launch intent. Page events come back through WebViewCallback from the custom clients. The
 * lifecycle overrides forward pause and resume to the WebView and tear it down on destroy.
 */
package com.galtetro.baselogic.webview

import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.R
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.databinding.ActivityWebviewBinding
import com.galtetro.baselogic.viewmodel.RelaViewModel

/**
 * 一个单独启动 WebView
 */
@Route(path = "/web/webview")
class WebViewActivity : BaseBindingActivity<RelaViewModel, ActivityWebviewBinding>(), WebViewCallback {
    override fun getLayoutResId(): Int = R.layout.activity_webview

    @JvmField
    @Autowired(name = "url")
    var url : String ? = null

    @JvmField
    @Autowired(name = "title")
    var title : String ? = null

    private var webView : WebView ? = null

    override fun initView() {
        webView = WebView(this@WebViewActivity)
        bindingView.flContainer.addView(webView)
        // The field is replaced by whatever WebViewHelper.prepare returns, and all later calls use
        // that value.
        webView = WebViewHelper.prepare(webView)
        webView?.webViewClient = CustomWebViewClient(this@WebViewActivity,this@WebViewActivity)
        webView?.webChromeClient = CustomWebChromeClient(this@WebViewActivity)
        // When no url was passed, nothing is loaded.
        url?.let { webView?.loadUrl(it) }
        bindingView.navBar.setBackViewClickListener(View.OnClickListener { onBackPressed() })
    }

    override fun onBackPressed() {
        // Back first walks the page history and closes the activity only when there is no earlier
        // page.
        if (webView?.canGoBack() == true) webView?.goBack() else super.onBackPressed()
    }
    override fun onTitleReceived(title: String) {
        // A non-empty routed title wins. For example, a null or "" title with a page titled Help
        // shows Help.
        bindingView.navBar.setTitle(if (TextUtils.isEmpty(this@WebViewActivity.title)) title else this@WebViewActivity.title!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field afterwards turns the later null-safe WebView calls into no-ops.
        webView?.removeAllViews()
        webView?.destroy()
        webView = null
        bindingView.flContainer.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPageStarted() {

    }

    override fun onPageFinished() {

    }
}
