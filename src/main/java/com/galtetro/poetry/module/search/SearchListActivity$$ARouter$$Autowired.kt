/*
 * Fills SearchListActivity's autowired fields from its launching intent when ARouter injects it.
 */
package com.galtetro.poetry.module.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SearchListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchListActivity
        // Null when the intent has no "keyword" extra.
        substitute.keyword = substitute.intent.getStringExtra("keyword")
        // A missing "searchType" extra keeps the field's current value, 3 by default.
        substitute.searchType = substitute.intent.getIntExtra("searchType", substitute.searchType)
    }
}
