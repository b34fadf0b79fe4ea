/*
 * Fills a WebViewActivity's url and title fields from the "url" and "title" extras of the intent
 * that launched it. inject must receive that activity, because the cast throws for any other
 * object.
 */
package com.galtetro.baselogic.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService ? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (`object` as WebViewActivity).apply {
            // getStringExtra yields null for an absent extra, so the field then stays null.
            this.url = intent.getStringExtra("url")
            this.title = intent.getStringExtra("title")
        }
    }
}
