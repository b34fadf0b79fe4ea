/*
 * Turns OkHttp request and response bodies into lists of log lines. Each body is decoded with its
 * content type's charset, or UTF-8 if none is given, then passed to formatText. That function
 * pretty-prints JSON or XML when asked, and otherwise cuts the text near punctuation into chunks
 * of about maxLength characters.
 */
package com.galtetro.base.network.utils

import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import java.io.StringReader
import java.io.StringWriter
import java.util.Locale
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/**
 * OkHttpRequestBody转字符串
 */
fun RequestBody.requestBodyToString(): String {
    val charset = contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
    val buffer = Buffer()
    // Serializes the whole body into an in-memory buffer before it is decoded.
    writeTo(buffer)
    return buffer.readString(charset)
}

/**
 * ResponseBody转字符串
 */
fun ResponseBody.responseBodyToString(): String {
    val charset = contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
    // Reads a clone of the source's buffer, so the original bytes stay available to whoever reads
    // the body later; only bytes already buffered are included.
    val buffer = source().buffer.clone()
    return buffer.readString(charset)
}

/**
 * 格式化RequestBody文本，pretty为true时格式化JSON、XML
 */
fun RequestBody.formatRequestBody(pretty: Boolean, maxLength: Int): List<String> {
    return formatText(
        requestBodyToString(),
        pretty,
        contentType(),
        maxLength
    )
}

/**
 * 格式化ResponseBody文本，pretty为true时格式化JSON、XML
 */
fun ResponseBody.formatResponseBody(pretty: Boolean, maxLength: Int): List<String> {
    return formatText(
        responseBodyToString(),
        pretty,
        contentType(),
        maxLength
    )
}

/**
 * 格式化body文本，pretty为true时格式化JSON、XML
 */
fun formatText(text: String, pretty: Boolean, mediaType: MediaType?, maxLength: Int): List<String> {
    if (text.isEmpty()) return listOf("[Empty]")
    if (pretty) {
        try {
            if (mediaType !== null) {
                // JSON is chosen by the declared subtype or by the text's bracket shape, so a JSON
                // body sent as text/plain is still pretty-printed.
                if (isJsonType(mediaType) || isJsonString(text)) {
                    return formatJson(text)
                } else if (isXmlType(mediaType)) {
                    if (text.startsWith("<") && text.endsWith(">")) {
                        // formatXml returns an empty list when the transform fails, and ifEmpty
                        // turns that into the plain chunked text.
                        return formatXml(text)
                            .ifEmpty {
                                text.splitText(maxLength)
                            }
                    }
                }
            } else {
                if (isJsonString(text)) return formatJson(text)
            }
        } catch (e: Exception) {
            // A parse or transform error is only printed, and control falls through to the plain
            // split below, so a malformed body is still logged as text.
            e.printStackTrace()
        }

    }
    return text.splitText(maxLength)
}

/**
 * 是否是JSON字符串
 */
fun isJsonString(text: String): Boolean {
    // Only the outer brackets are checked after trimming, not whether the content parses, so
    // formatJson may still throw on the result.
    val json = text.trim()
    return ((json.startsWith("{") && json.endsWith("}"))
            || (json.startsWith("[") && json.endsWith("]")))
}

/**
 * 是否是HTML类型
 */
fun isHtmlType(mediaType: MediaType): Boolean {
    return mediaType.subtype.lowercase(Locale.getDefault())
        .contains("html")
}

/**
 * 是否是JSON类型
 */
fun isJsonType(mediaType: MediaType): Boolean {
    // Matches any subtype containing json, e.g. application/vnd.api+json has subtype vnd.api+json
    // and counts as JSON.
    return mediaType.subtype.lowercase(Locale.getDefault())
        .contains("json")
}

/**
 * 是否是XML类型
 */
fun isXmlType(mediaType: MediaType): Boolean {
    return mediaType.subtype.lowercase(Locale.getDefault())
        .contains("xml")
}

/**
 * 是否是Plain类型
 */
fun isPlainType(mediaType: MediaType): Boolean {
    return mediaType.subtype.lowercase(Locale.getDefault())
        .contains("plain")
}

/**
 * 是否是Text类型
 */
fun isTextType(mediaType: MediaType): Boolean {
    return mediaType.subtype.lowercase(Locale.getDefault())
        .contains("text")
}

/**
 * 是否是Form类型
 */
fun isFormEncoded(mediaType: MediaType): Boolean {
    return mediaType.subtype.lowercase(Locale.getDefault())
        .contains("x-www-form-urlencoded")
}

/**
 * 是否是File类型
 */
fun isFileType(mediaType: MediaType): Boolean {
    return mediaType.type.lowercase(Locale.getDefault()) == "file"
}

/**
 * 是否是ZIP类型
 */
fun isZipType(mediaType: MediaType): Boolean {
    return mediaType.subtype.lowercase(Locale.getDefault())
        .contains("zip")
}

/**
 * 是否是音频或视频类型
 */
fun isAudioOrVideo(mediaType: MediaType): Boolean {
    val type = mediaType.type.lowercase(Locale.getDefault())
    return type == "audio" || type == "video"
}

/**
 * 是否是二进制类型
 */
fun isBinaryType(mediaType: MediaType): Boolean {
    return isFileType(mediaType) || isAudioOrVideo(mediaType) || isZipType(mediaType)
}

/**
 * 是否是可读类型
 */
fun isReadableType(mediaType: MediaType): Boolean {
    return (isTextType(mediaType) || isPlainType(mediaType) || isJsonType(mediaType)
            || isFormEncoded(mediaType) || isHtmlType(mediaType) || isXmlType(mediaType))
}

/**
 * 将Json文本格式化
 */
fun formatJson(text: String): List<String> {
    val jsonParser = JsonParser()
    // asJsonObject requires an object at the root, so a top-level array throws here and formatText
    // falls back to plain splitting.
    val parse = jsonParser.parse(text).asJsonObject
    val jsonObject = JSONObject(parse.toString())
    // Re-serializing through JSONObject with an indent of 2 gives the multi-line layout, which is
    // then split into one list entry per line.
    return jsonObject.toString(2).reader().readLines()
}

/**
 * Characters at which a long line may be broken; the full-width Chinese comma and period are
 * included alongside ASCII punctuation.
 */
private val separateChars by lazy {
    charArrayOf(
        ',',
        '\n',
        ' ',
        '>',
        ']',
        '.',
        '。',
        '，',
        '}'
    )
}

/**文本分割**/
private fun String.splitText(maxLength: Int): List<String> {
    if (this.isEmpty()) return emptyList()
    if (this.length <= maxLength) return listOf(this)
    val list = mutableListOf<String>()
    // Only the last 30 characters of each window are searched for a break point, so maxLength must
    // be at least 30 or the tail substring gets a negative start index.
    val tailLength = 30
    var start = 0
    var end: Int
    while (true) {
        end = start + maxLength
        if (end <= this.length) {
            val substring = this.substring(start, end)
            val tail = substring.substring(substring.length - tailLength)
            val lastIndexOfAny = tail.lastIndexOfAny(separateChars)
            if (lastIndexOfAny >= 0) {
                // Moves the cut to just after the separator. For example, with maxLength 100 from
                // start 0 and a separator at tail index 5: end = 100 - 30 + 5 + 1 = 76.
                end = end - tailLength + lastIndexOfAny + 1
                list.add(
                    this.substring(
                        start,
                        end
                    )
                )
            } else {
                list.add(substring)
            }
            start = end
            continue
        }
        break
    }
    list.add(
        this.substring(
            start,
            this.length
        )
    )
    return list
}

/**
 * XML格式文本转XML格式字符串
 */
fun formatXml(text: String): List<String> {
    if (text.isEmpty()) return listOf("[Empty]")
    try {
        val xmlInput = StreamSource(StringReader(text))
        val xmlOutput = StreamResult(StringWriter())
        val transformerFactory = TransformerFactory.newInstance()
        //禁止访问外部DTD与样式表
        try {
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "")
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "")
        } catch (e: IllegalArgumentException) {
            //不支持这些属性时沿用默认设置
        }
        val transformer = transformerFactory.newTransformer()
        //缩进输出
        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
        //多少字符缩进
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
        transformer.transform(xmlInput, xmlOutput)
        // Inserts a line break after the first '>', which separates the XML declaration from the
        // root element when the transformer writes both on one line.
        return xmlOutput.writer
            //在xml声明后换行
            .toString().replaceFirst(">", ">\n")
            .reader()
            .readLines()
    } catch (e: TransformerException) {
        e.printStackTrace()
        // An empty result tells formatText to split the raw text instead; exceptions other than
        // TransformerException propagate to formatText's catch.
        return emptyList()
    }
}
