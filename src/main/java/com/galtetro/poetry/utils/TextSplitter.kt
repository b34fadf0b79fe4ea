/*
 * Splits text on full-width punctuation for display.
 */
package com.galtetro.poetry.utils

import android.text.TextUtils

object TextSplitter {

    fun firstSentence(content: String?): String {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        // Returns the text before the first 。, ！ or ？, or the whole text if none of them appears.
        val lines = content?.split("。", "！", "？")
        return lines?.get(0) ?: ""
    }

    fun splitLines(content: String?): String {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        // Every piece is followed by a newline, including the empty piece after a final mark, so
        // "甲，乙。" becomes "甲\n乙\n\n".
        val lines = content?.split("，", "。", "！", "？", "：")
        val builder = StringBuffer()
        lines?.forEach {
            builder.append(it)
            builder.append("\n")
        }
        return builder.toString()
    }
}
