/*
 * Copies the "articleId" string extra from the launch intent of an ArticleDetailActivity into its
 * articleId field.
 */
package com.galtetro.poetry.module.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ArticleDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type makes this cast throw ClassCastException.
    val substitute = target as ArticleDetailActivity
    // An absent extra yields null here, replacing the field's empty-string default.
    substitute.articleId = substitute.intent.getStringExtra("articleId")
  }
}
