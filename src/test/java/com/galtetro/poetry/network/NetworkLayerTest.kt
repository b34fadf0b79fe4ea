/*
 * Tests the networking base layer and what the poetry screens build on it. post() wraps ApiRequest
 * with a BaseResponseParser that fills a Result, then waits on its volatile done flag through
 * Harness.idleUntil. Through post(), the tests check parsed data, error codes and the delivery
 * thread. Separate tests check that ParamsInterceptor adds common params to GET queries and POST
 * forms, that UploadRequestBody writes a file, and that ClassifyViewModel pages and filters
 * articles.
 */
package com.galtetro.poetry.network

import android.os.Looper
import com.galtetro.base.network.ApiRequest
import com.galtetro.base.network.HttpEngine
import com.galtetro.base.network.NetworkConfig
import com.galtetro.base.network.logging.ParamsInterceptor
import com.galtetro.base.network.upload.UploadRequestBody
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.poetry.server.PoetryServer
import com.galtetro.poetry.testing.Harness
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    @Before
    fun setUp() {
        Harness.useServer()
    }

    @Test
    fun requestDeliversParsedDataOnTheMainThread() {
        val result = post("/article/detail", "articleId" to "101")
        assertTrue(result.onMain)
        // parseObject reads the object under the "article" key of the answer.
        val article = result.entity!!.parseObject<ArticleEntity>("article")
        assertEquals("静夜思", article.title)
        assertEquals("李白", article.author)

        // The entity goes through Java serialization (an Intent or Bundle extra) with its data.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(result.entity) }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as BaseEntity
        assertEquals("静夜思", copy.parseObject<ArticleEntity>("article").title)
    }

    @Test
    fun errorEnvelopeAndStoppedServerReachOnFailure() {
        // The server's error answer for an unknown id is delivered to onFailure as code 404.
        assertEquals(404, post("/article/detail", "articleId" to "999").failure)

        // A second server is started only to get a reachable-looking url, then stopped so the
        // request hits a closed port.
        val stopped = PoetryServer.start()
        HttpEngine.setConfig(NetworkConfig.Builder().setBaseUrl(stopped.url).build())
        stopped.stop()
        val failed = post("/rhesis/rec")
        // A connection failure is reported as code 1, still on the main looper.
        assertEquals(1, failed.failure)
        assertTrue(failed.onMain)
    }

    @Test
    fun commonParamsAreEncodedOnceAndUploadsSendTheFile() {
        val sent = mutableListOf<Request>()
        // A space and an ampersand in the value check encoding: reading it back decoded must give
        // the same text, which rules out both raw and double encoding.
        val client = OkHttpClient.Builder()
            .addInterceptor(ParamsInterceptor(hashMapOf("channel" to "a b&c")))
            .addInterceptor { chain ->
                sent += chain.request()
                // This interceptor records each request and answers itself, so nothing leaves the
                // process.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }.build()
        client.newCall(Request.Builder().url(Harness.server.url + "/x").build()).execute()
        assertEquals("a b&c", sent[0].url.queryParameter("channel"))
        client.newCall(Request.Builder().url(Harness.server.url + "/x").post(FormBody.Builder().add("k", "v").build()).build()).execute()
        // Index 1, because the form's own field k is at index 0 and the common param follows it.
        assertEquals("a b&c", (sent[1].body as FormBody).value(1))

        val file = File.createTempFile("upload", ".txt").apply { writeText("床前明月光") }
        val body = UploadRequestBody(file, null)
        val written = Buffer().also { body.writeTo(it) }
        // contentLength must equal the file's byte count, which is larger than its character count
        // for this UTF-8 text.
        assertEquals(file.length(), body.contentLength())
        assertEquals("床前明月光", written.readUtf8())
    }

    @Test
    fun listViewModelPagesAndSearchFindsAndMisses() {
        // With a page size of 10, page 1 holds ids 101 to 110 and page 2 holds 111 to 119; nine
        // items mark the last page.
        assertEquals((101..110).map { "$it" }, loadArticles(1, "").map { it.id })
        assertEquals((111..119).map { "$it" }, loadArticles(2, "").map { it.id })
        // Filtering by author id "1" leaves only that author's poems.
        assertEquals(listOf("李白"), loadArticles(1, "1").map { it.author }.distinct())

        val found = post("/search/article", "keyword" to "明月", "pageNum" to 1, "pageSize" to 10)
        assertEquals(listOf("静夜思", "水调歌头·明月几时有"), found.entity!!.parseList<List<ArticleEntity>>("articles").map { it.title })
        val missed = post("/search/article", "keyword" to "咖啡", "pageNum" to 1, "pageSize" to 10)
        // A keyword with no match gives an empty list, not a failure.
        assertEquals(0, missed.entity!!.parseList<List<ArticleEntity>>("articles").size)
    }

    private fun loadArticles(pageNum: Int, authorId: String): List<ArticleEntity> {
        val viewModel = ClassifyViewModel()
        viewModel.loadArticles(pageNum, "", authorId)
        // The LiveData stays null until the load completes.
        Harness.idleUntil { viewModel.articles.value != null }
        return viewModel.articles.value!!
    }

    private class Result {
        /**
         * Volatile because the callback writes it while the idle loop reads it.
         */
        @Volatile var done = false
        var entity: BaseEntity? = null
        var failure: Int? = null
        var onMain = false
    }

    private fun post(path: String, vararg params: Pair<String, Any>): Result {
        val result = Result()
        val request = ApiRequest(path)
        params.forEach { request.addParam(it.first, it.second) }
        request.setCallback(object : BaseResponseParser() {
            override fun onSuccess(data: BaseEntity?) {
                result.entity = data
                // Records whether the answer arrived on the main looper.
                result.onMain = Looper.myLooper() == Looper.getMainLooper()
                result.done = true
            }

            override fun onFailure(code: Int, message: String?) {
                result.failure = code
                result.onMain = Looper.myLooper() == Looper.getMainLooper()
                result.done = true
            }
        }).execute()
        Harness.idleUntil { result.done }
        return result
    }
}
