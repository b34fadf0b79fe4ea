package app.text.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Spans over [start, start + length) of a text, keeping the spans the text already has. A range
 * that does not lie inside the text (e.g. start -1 from a failed indexOf) leaves the text as it is.
 */
object SpanHelper {

    fun getColoredText(start: Int, length: Int, text: CharSequence, @ColorInt color: Int): SpannableString {
        // Copying into a new SpannableString leaves the caller's text unchanged.
        val spannable = SpannableString(text)
        if (inRange(start, length, text)) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    fun applyClickSpan(
        start: Int, length: Int, text: CharSequence, @ColorInt color: Int, underline: Boolean,
        onClick: (View) -> Unit
    ): SpannableString {
        val spannable = SpannableString(text)
        if (inRange(start, length, text)) {
            // The link span goes first: the colour span after it then wins over the link colour.
            spannable.setSpan(
                ClickableLink(View.OnClickListener { onClick(it) }, underline),
                start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun inRange(start: Int, length: Int, text: CharSequence): Boolean {
        // Example: for a 5-character text, start 3 with length 2 passes because the end 5 is
        // exclusive; start 3 with length 3 does not.
        return start >= 0 && length >= 0 && start + length <= text.length
    }
}
