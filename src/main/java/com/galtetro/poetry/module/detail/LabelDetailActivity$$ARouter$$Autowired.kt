/*
 * Sets LabelDetailActivity.label from the intent extra "label" whenever ARouter injects that
 * activity.
 */
package com.galtetro.poetry.module.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.poetry.entity.LabelEntity

class `LabelDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LabelDetailActivity = target as LabelDetailActivity;
        // The nullable cast leaves label null when the extra is missing, while an extra of another
        // type throws ClassCastException.
        substitute.label = substitute.getIntent().getSerializableExtra("label") as LabelEntity?
    }
}
