/*
 * Pairs a numeric id with a display name for list rows.
 */
package com.galtetro.poetry.module.tab.my.font

data class FontEntity(
    val id: Int,
    val name: String
)
