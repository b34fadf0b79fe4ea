/*
 * Stand-in for the app's content server (its code and its address are in no source file).
 * It serves, in-process on a free loopback port, every endpoint the app calls, with the
 * {code, msg, datas} envelope the parsers read. Every answer is computed from poetry-data.json
 * beside this file (read from the classpath): classical Chinese poems, their authors, labels,
 * famous lines and translations.
 */
package com.galtetro.poetry.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class PoetryServer private constructor(private val data: PoetryData) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(LOOPBACK, 0), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val recCursor = AtomicInteger()
    private val feedbackList = CopyOnWriteArrayList<String>()
    private val deviceReportList = CopyOnWriteArrayList<String>()

    private val apis: Map<String, (Map<String, String>) -> JsonObject> = mapOf(
        "/rhesis/rec" to ::rhesisRec,
        "/rhesis/list" to ::rhesisList,
        "/article/list" to ::articleList,
        "/article/detail" to ::articleDetail,
        "/author/id" to ::authorById,
        "/author/classify" to ::authorClassify,
        "/label/classify" to ::labelClassify,
        "/search/article" to ::searchArticle,
        "/search/author" to ::searchAuthor,
        "/search/rhesis" to ::searchRhesis,
        "/base/feedback" to ::feedback,
        "/base/deviceInfo" to ::deviceInfo
    )

    /** Base URL of this server, e.g. "http://127.0.0.1:41234". */
    val url: String
        get() = "http://${LOOPBACK.hostAddress}:${server.address.port}"

    /** Feedback texts accepted by /base/feedback, oldest first. */
    val feedbacks: List<String>
        get() = feedbackList.toList()

    /** `info` texts received by /base/deviceInfo, oldest first. */
    val deviceReports: List<String>
        get() = deviceReportList.toList()

    init {
        server.executor = executor
        server.createContext("/") { handle(it) }
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            when (path) {
                "/html/UserPrivacy" -> sendHtml(exchange, page("隐私政策", exchange), 200)
                "/html/UserAgreement" -> sendHtml(exchange, page("用户协议", exchange), 200)
                else -> {
                    val api = apis[path]
                    val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
                    when {
                        api == null -> sendHtml(exchange, "<html><body>404</body></html>", 404)
                        !"POST".equals(exchange.requestMethod, true) -> sendHtml(exchange, "<html><body>405</body></html>", 405)
                        !contentType.startsWith(FORM_TYPE) -> sendHtml(exchange, "<html><body>415</body></html>", 415)
                        else -> {
                            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                            send(exchange, GSON.toJson(api(parseForm(body))), "application/json; charset=utf-8", 200)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sendHtml(exchange, "<html><body>500</body></html>", 500)
        } finally {
            exchange.close()
        }
    }

    private fun sendHtml(exchange: HttpExchange, html: String, status: Int) =
        send(exchange, html, "text/html; charset=utf-8", status)

    private fun send(exchange: HttpExchange, text: String, type: String, status: Int) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseForm(text: String?): Map<String, String> {
        if (text.isNullOrEmpty()) return emptyMap()
        return text.split("&").filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            val key = if (i < 0) it else it.substring(0, i)
            val value = if (i < 0) "" else it.substring(i + 1)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun page(title: String, exchange: HttpExchange): String {
        val appName = escape(parseForm(exchange.requestURI.rawQuery)["appName"] ?: "")
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body>" +
                "<h1>《$appName》$title</h1>" +
                "<p>本页是内容服务的本地替身所给出的$title。《$appName》只在本机读取诗词内容，" +
                "设备信息与意见反馈仅用于改进应用。</p></body></html>"
    }

    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    // ---- endpoints ----

    private fun rhesisRec(params: Map<String, String>): JsonObject {
        val all = data.rhesis
        val start = recCursor.getAndAdd(REC_BATCH)
        val batch = (0 until minOf(REC_BATCH, all.size)).map { all[(start + it).mod(all.size)] }
        return ok { add("rhesis", array(batch, ::rhesisJson)) }
    }

    private fun rhesisList(params: Map<String, String>): JsonObject {
        val articles = filterArticles(params)
        val list = data.rhesis.filter { r -> articles.any { it.id == r.articleId } }
        return ok { add("rhesiss", array(page(list, params), ::rhesisJson)) }
    }

    private fun articleList(params: Map<String, String>): JsonObject =
        ok { add("articles", array(page(filterArticles(params), params), ::articleJson)) }

    private fun articleDetail(params: Map<String, String>): JsonObject {
        val article = data.articles.find { it.id == params["articleId"] } ?: return fail(404, "作品不存在")
        return ok {
            add("article", articleJson(article))
            add("author", authorJson(authorOf(article)))
            add("translates", array(article.translates) { translateJson(it, article) })
        }
    }

    private fun authorById(params: Map<String, String>): JsonObject {
        val author = data.authors.find { it.id == params["authorId"] } ?: return fail(404, "作者不存在")
        return ok { add("author", authorJson(author)) }
    }

    private fun authorClassify(params: Map<String, String>): JsonObject =
        ok { add("classify", groupByLetter(data.authors, { it.pinyin }, ::authorJson)) }

    private fun labelClassify(params: Map<String, String>): JsonObject =
        ok { add("classify", groupByLetter(data.labels, { it.pinyin }, ::labelJson)) }

    private fun searchArticle(params: Map<String, String>): JsonObject {
        val keyword = params["keyword"].orEmpty().trim()
        val found = if (keyword.isEmpty()) emptyList() else data.articles.filter { a ->
            listOf(a.title, a.lines.joinToString(""), authorOf(a).name).any { it.contains(keyword, true) }
        }
        return ok { add("articles", array(page(found, params), ::articleJson)) }
    }

    private fun searchAuthor(params: Map<String, String>): JsonObject {
        val keyword = params["keyword"].orEmpty().trim()
        val found = if (keyword.isEmpty()) emptyList() else data.authors.filter { a ->
            a.name.contains(keyword, true) || a.pinyin.contains(keyword, true)
        }
        return ok { add("authors", array(page(found, params), ::authorJson)) }
    }

    private fun searchRhesis(params: Map<String, String>): JsonObject {
        val keyword = params["keyword"].orEmpty().trim()
        val found = if (keyword.isEmpty()) emptyList() else data.rhesis.filter { r ->
            val article = articleOf(r)
            listOf(r.content, article.title, authorOf(article).name).any { it.contains(keyword, true) }
        }
        return ok { add("rhesis", array(page(found, params), ::rhesisJson)) }
    }

    private fun feedback(params: Map<String, String>): JsonObject {
        val content = params["content"].orEmpty().trim()
        if (content.isEmpty()) return fail(400, "反馈内容不能为空")
        if (content.length > FEEDBACK_MAX) return fail(400, "反馈内容不能超过${FEEDBACK_MAX}字")
        feedbackList.add(content)
        return ok(null)
    }

    private fun deviceInfo(params: Map<String, String>): JsonObject {
        val info = params["info"].orEmpty()
        if (info.isEmpty()) return fail(400, "缺少设备信息")
        deviceReportList.add(info)
        return ok(null)
    }

    // ---- data ----

    /** labelId / authorId: an empty or absent value does not filter; an unknown one matches nothing. */
    private fun filterArticles(params: Map<String, String>): List<Article> {
        val labelId = params["labelId"].orEmpty()
        val authorId = params["authorId"].orEmpty()
        return data.articles.filter { a ->
            (labelId.isEmpty() || labelId.toIntOrNull()?.let { it in a.labels } == true) &&
                    (authorId.isEmpty() || a.authorId == authorId)
        }
    }

    /** pageNum counts from 1; a page past the end is empty. */
    private fun <T> page(list: List<T>, params: Map<String, String>): List<T> {
        val size = params["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: PAGE_SIZE
        val num = params["pageNum"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val from = (num - 1).toLong() * size
        if (from >= list.size) return emptyList()
        return list.subList(from.toInt(), minOf(list.size.toLong(), from + size).toInt())
    }

    /** Groups by the first letter of the pinyin, letters and entries in alphabetical order. */
    private fun <T> groupByLetter(items: List<T>, pinyin: (T) -> String, json: (T) -> JsonObject): JsonObject {
        val groups = JsonObject()
        items.sortedBy(pinyin).groupBy { pinyin(it).first().uppercaseChar().toString() }.toSortedMap()
            .forEach { (letter, list) -> groups.add(letter, array(list, json)) }
        return groups
    }

    private fun authorOf(article: Article): Author = data.authors.first { it.id == article.authorId }

    private fun articleOf(rhesis: Rhesis): Article = data.articles.first { it.id == rhesis.articleId }

    private fun authorJson(author: Author) = JsonObject().apply {
        addProperty("id", author.id)
        addProperty("name", author.name)
        addProperty("dynasty", author.dynasty)
        addProperty("content", author.content)
    }

    private fun labelJson(label: Label) = JsonObject().apply {
        addProperty("id", label.id)
        addProperty("label", label.label)
    }

    private fun articleJson(article: Article) = JsonObject().apply {
        val author = authorOf(article)
        addProperty("id", article.id)
        addProperty("title", article.title)
        addProperty("content", article.lines.joinToString("<br/>"))
        addProperty("author", author.name)
        addProperty("authorId", author.id)
        addProperty("dynasty", author.dynasty)
    }

    private fun rhesisJson(rhesis: Rhesis) = JsonObject().apply {
        val article = articleOf(rhesis)
        val author = authorOf(article)
        addProperty("id", rhesis.id)
        addProperty("content", rhesis.content)
        addProperty("title", article.title)
        addProperty("author", author.name)
        addProperty("dynasty", author.dynasty)
        addProperty("authorId", author.id)
        addProperty("articleId", article.id)
        addProperty("translate", rhesis.translate)
    }

    private fun translateJson(translate: Translate, article: Article) = JsonObject().apply {
        addProperty("title", translate.title)
        addProperty("content", translate.content)
        addProperty("articleId", article.id)
    }

    private fun <T> array(items: List<T>, json: (T) -> JsonObject) = JsonArray().apply { items.forEach { add(json(it)) } }

    private fun ok(datas: (JsonObject.() -> Unit)?) = JsonObject().apply {
        addProperty("code", 200)
        addProperty("msg", "success")
        if (datas != null) add("datas", JsonObject().apply(datas))
    }

    private fun fail(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }

    companion object {
        private val LOOPBACK: InetAddress = InetAddress.getByName("127.0.0.1")
        private const val FORM_TYPE = "application/x-www-form-urlencoded"
        private const val PAGE_SIZE = 10
        private const val REC_BATCH = 5
        private const val FEEDBACK_MAX = 400
        private val GSON: Gson = GsonBuilder().disableHtmlEscaping().create()

        /** Starts a server on a free loopback port, loaded from poetry-data.json. */
        fun start(): PoetryServer {
            val stream = PoetryServer::class.java.getResourceAsStream("poetry-data.json")
                ?: error("poetry-data.json is not on the classpath")
            val data = InputStreamReader(stream, Charsets.UTF_8).use { GSON.fromJson(it, PoetryData::class.java) }
            return PoetryServer(data).also { it.server.start() }
        }
    }

    private class PoetryData(val authors: List<Author>, val labels: List<Label>, val articles: List<Article>, val rhesis: List<Rhesis>)

    private class Author(val id: String, val name: String, val pinyin: String, val dynasty: String, val content: String)

    private class Label(val id: Int, val label: String, val pinyin: String)

    private class Article(val id: String, val title: String, val authorId: String, val labels: List<Int>, val lines: List<String>, val translates: List<Translate>)

    private class Translate(val title: String, val content: String)

    private class Rhesis(val id: String, val content: String, val articleId: String, val translate: String)
}
