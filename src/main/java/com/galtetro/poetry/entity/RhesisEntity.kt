/*
 * Holds one quoted line of verse with optional metadata about its source poem, and builds a
 * reference string from it. The dynasty is wrapped by quote and the title in 《》, both are filled
 * into a string resource template, and the author and title are then recolored dark gray.
 */
package com.galtetro.poetry.entity

import android.text.SpannableString
import android.text.TextUtils
import app.util.AppContext
import app.util.ResourceHelper
import app.text.span.SpanHelper
import com.galtetro.poetry.R
import com.galtetro.poetry.format.quote
import java.io.Serializable

data class RhesisEntity(val id: String? = null, val content: String? = null,
                        val title: String? = null, val author: String? = null,
                        val dynasty: String? = null, val authorId: String? = null,
                        val articleId: String? = null, val translate: String? = null) : Serializable {
    fun jointArticleRefer(): SpannableString {
        val dy: String = if (TextUtils.isEmpty(dynasty)) "" else quote(dynasty)
        val t: String = if (TextUtils.isEmpty(title)) "" else "《$title》"
        val str = AppContext.get().getString(R.string.rhesis_translate_joint, dy, author ?: "", t)
        if (!TextUtils.isEmpty(author)) {
            val start = str.indexOf(author ?: "")
            val temp = SpanHelper.getColoredText(start, author?.length ?: 0, str, ResourceHelper.getColor(AppContext.get(), R.color.poetry_dark_gray))
            // The bracketed title is searched from index 0, case-sensitively; an empty title gives
            // index 0 and length 0, so nothing extra is colored.
            return SpanHelper.getColoredText(temp.indexOf(t, 0, false), t.length, temp, ResourceHelper.getColor(AppContext.get(), R.color.poetry_dark_gray))
        }
        // Without an author, only the bare title text is colored, without its brackets.
        val start = str.indexOf(title ?: "")
        return SpanHelper.getColoredText(start, title?.length ?: 0, str, ResourceHelper.getColor(AppContext.get(), R.color.poetry_dark_gray))
    }
}
