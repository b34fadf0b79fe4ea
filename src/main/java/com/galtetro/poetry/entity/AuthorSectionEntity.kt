/*
 * Sectioned list item that wraps an author; isHeader exposes the constructor's header flag, so
 * header rows can show title instead.
 */
package com.galtetro.poetry.entity

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

class AuthorSectionEntity(
        val header: Boolean = false,
        val title: String? = null,
        val author: AuthorEntity? = null
) : SectionEntity, Serializable {

    override val isHeader: Boolean = header
}
