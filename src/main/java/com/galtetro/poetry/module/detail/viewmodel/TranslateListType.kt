/*
 * Captures the generic type ArrayList<TranslateEntity> at runtime so that Gson can build a typed
 * list.
 */
package com.galtetro.poetry.module.detail.viewmodel

import com.google.gson.reflect.TypeToken
import com.galtetro.poetry.entity.TranslateEntity

class TranslateListType : TypeToken<ArrayList<TranslateEntity>>()
