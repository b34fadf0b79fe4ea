/*
 * A link span whose tap is forwarded to the optional click listener, if present; drawing keeps the
 * default link style but underlines only when the constructor flag is true.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 类名： ClickableLink
 * ==================================
 * 处理字符串中的链接点击事件
 * ==================================
 *
 */
internal class ClickableLink(
    private val mOnClickListener: View.OnClickListener?,
    private val bNeedUnderLine: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        mOnClickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = bNeedUnderLine
    }
}
