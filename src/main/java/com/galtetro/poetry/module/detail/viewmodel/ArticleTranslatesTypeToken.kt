/*
 * Captures the generic type ArrayList<TranslateEntity> so Gson can deserialize translate lists.
 */
package com.galtetro.poetry.module.detail.viewmodel

import com.google.gson.reflect.TypeToken
import com.galtetro.poetry.entity.TranslateEntity

class ArticleTranslatesTypeToken : TypeToken<ArrayList<TranslateEntity>>() {

}
