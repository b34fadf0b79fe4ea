/*
 * Copies the labelId and authorId strings from a RhesisListFragment's arguments bundle into its
 * fields, using an empty string when a key is absent.
 */
package com.galtetro.poetry.module.tab.classify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RhesisListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RhesisListFragment
        // Throws if the fragment has no arguments bundle, since the bundle is force-unwrapped.
        substitute.labelId = substitute.arguments!!.getString("labelId", "")
        substitute.authorId = substitute.arguments!!.getString("authorId", "")
    }
}
