/*
 * Serializable label with a numeric id and text, both nullable.
 */
package com.galtetro.poetry.entity

import java.io.Serializable

data class LabelEntity(
        val id: Int? = null,
        val label: String? = null
) : Serializable
