/*
 * Fills SearchListBaseFragment.keyword from the fragment's arguments under the "keyword" key when
 * ARouter injects it. The target must be a SearchListBaseFragment, and `!!` throws if no argument
 * bundle was set.
 */
package com.galtetro.poetry.module.search.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchListBaseFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as SearchListBaseFragment<*>
        substitute.keyword = substitute.arguments!!.getString("keyword")
    }
}
