package com.galtetro.poetry.db.entity

/**
 * 数据库记录的实体类型，数值与 PrivateViewModel 中的 type 一致
 */
enum class SourceType(private val code: Int) {
    /**
     * These codes are stored in database rows, so renumbering one changes what existing rows mean.
     */
    ARTICLE(1),
    RHESIS(2),
    AUTHOR(3);

    fun value(): Int = code
}
