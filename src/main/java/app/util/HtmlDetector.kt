package app.util

object HtmlDetector {
    /**
     * A letter must follow the < and optional slash, so "a < b" is not a tag.
     */
    private val TAG = Regex("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*(\\s[^>]*)?/?\\s*>")
    private val ENTITY = Regex("&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]+);")
    private val LINE_BREAK = Regex("<\\s*(br|/p|/div)\\s*/?\\s*>", RegexOption.IGNORE_CASE)

    /**
     * True when the text holds an HTML tag or character entity.
     */
    fun detect(text: String): Boolean = TAG.containsMatchIn(text) || ENTITY.containsMatchIn(text)

    /**
     * The text without its tags: line breaks and paragraph ends become newlines, the common
     * entities their characters. Null gives "".
     */
    fun stripHtml(html: String?): String {
        if (html == null) return ""
        // Order matters: line breaks are replaced before tags are stripped, which would drop them,
        // and &amp; goes last so "&amp;lt;" ends as "&lt;", not "<".
        return html.replace(LINE_BREAK, "\n")
            .replace(TAG, "")
            .replace("&nbsp;", " ")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&amp;", "&")
    }
}
