/*
 * Serializable author record with name, dynasty, content and avatar, all defaulting to null.
 */
package com.galtetro.poetry.entity

import java.io.Serializable

data class AuthorEntity(
        val id: String? = null,
        val name: String? = null,
        val dynasty: String? = null,
        val content: String? = null,
        val avatar: String? = null
) : Serializable
