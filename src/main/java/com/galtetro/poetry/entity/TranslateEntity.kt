/*
 * Serializable data holder for an optional title, content and article id.
 */
package com.galtetro.poetry.entity

import java.io.Serializable

data class TranslateEntity(val title: String? = null, val content: String? = null,
                           val articleId: String? = null) : Serializable
