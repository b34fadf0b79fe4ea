/*
 * Represents one list item that is either a section header with a title or a label entry, and
 * reports which one through isHeader.
 */
package com.galtetro.poetry.entity

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

class LableSectionEntity(
    val header: Boolean = false,
    val title: String? = null,
    val label: LabelEntity? = null
) : SectionEntity, Serializable {

    override val isHeader: Boolean = header

}
