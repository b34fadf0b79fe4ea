/*
 * Wraps non-null text in corner brackets and returns an empty string for null.
 */
@file:JvmName("Quotes")

package com.galtetro.poetry.format

fun quote(text: String?): String {
    return if (text == null) "" else "「$text」"
}
