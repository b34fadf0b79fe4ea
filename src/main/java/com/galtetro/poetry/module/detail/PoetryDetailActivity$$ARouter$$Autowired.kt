/*
 * Copies the launching intent's "articleId" string extra into PoetryDetailActivity.articleId when
 * inject is called with that activity.
 */
package com.galtetro.poetry.module.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

open class `PoetryDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PoetryDetailActivity
        // getStringExtra returns null when the extra is missing, so articleId can end up null
        // despite its empty-string default.
        substitute.articleId = substitute.intent.getStringExtra("articleId")
    }
}
