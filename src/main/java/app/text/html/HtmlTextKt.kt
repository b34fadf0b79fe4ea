package app.text.html

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import app.util.HtmlDetector
import app.util.Md5Hasher

/**
 * 字符串处理工具类
 *
 */

/**
 * 转义字符
 * "\\n" -- > "\n"
 */
fun String.unescape(): String = replace("\\n", "\n").replace("\\t", "\t").replace("\\r", "\r")

/**
 * 将String转换成Spanned
 *
 * @return Spanned
 */
internal fun String.toSpanned(): Spanned = if (isHtml()) Html.fromHtml(this) else SpannableString(unescape())

/**
 * 判断字符串是否是http url
 */
internal fun String.isHttpUrl(): Boolean =
    if (TextUtils.isEmpty(this)) false else startsWith("http:") || startsWith("https:")

/**
 * 判断字符串是否是Html
 */
internal fun String.isHtml(): Boolean = HtmlDetector.detect(this)

/**
 * 获取字符串的MD5值
 *
 * @return String
 */
internal fun String.md5(): String = Md5Hasher.hash(this)
