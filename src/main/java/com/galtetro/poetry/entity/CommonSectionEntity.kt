/*
 * Generic sectioned list item that pairs any data of type T with a header flag and a title.
 */
package com.galtetro.poetry.entity

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

class CommonSectionEntity<T>(
        val header: Boolean = false,
        val title: String? = null,
        val data: T? = null
) : SectionEntity, Serializable {

    override val isHeader: Boolean = header
}
