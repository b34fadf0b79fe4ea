/*
 * Copies the int argument data into a CollectAndHistoryOuterFragment, keeping the field's current
 * value when the key is absent. inject throws if the fragment has no arguments.
 */
package com.galtetro.poetry.module.tab.my

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CollectAndHistoryOuterFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CollectAndHistoryOuterFragment
        substitute.data = substitute.arguments!!.getInt("data", substitute.data)
    }
}
