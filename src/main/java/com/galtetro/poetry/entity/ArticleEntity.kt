/*
 * Serializable record of an article with its author and dynasty, where every field is nullable.
 * getCopyArticle builds copyable text with a title line, then a dynasty and author line, then the
 * content with HTML stripped and split into lines.
 */
package com.galtetro.poetry.entity

import android.text.TextUtils

import app.util.HtmlDetector

import com.galtetro.poetry.format.quote
import com.galtetro.poetry.utils.TextSplitter

import java.io.Serializable

data class ArticleEntity(
        val id: String? = null,
        val content: String? = null,
        val title: String? = null,

        val author: String? = null,
        val authorId: String? = null,

        val dynasty: String? = null
) : Serializable {
    fun getCopyArticle(): String {
        var sb = StringBuffer()

        sb.append("$title")
        sb.append("\n")
        if (!TextUtils.isEmpty(dynasty)) {
            // With dynasty "唐" and author "李白", the line reads "唐 ·李白"; with no dynasty, only the
            // author is written.
            sb.append("$dynasty ·")
        }
        sb.append("$author").append("\n").append(TextSplitter.splitLines(HtmlDetector.stripHtml(content)))

        return sb.toString()
    }

    fun jointAuthorInfo(): String {
        return quote(dynasty) + author
    }
}
