package com.galtetro.poetry.network

import android.os.Looper
import com.galtetro.base.network.ApiRequest
import com.galtetro.base.network.HttpEngine
import com.galtetro.base.network.NetworkConfig
import com.galtetro.baselogic.entity.BaseEntity
import com.galtetro.baselogic.network.BaseResponseParser
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.poetry.server.PoetryServer
import com.galtetro.poetry.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val article = result.entity!!.parseObject<ArticleEntity>("article")
        assertEquals("静夜思", article.title)
        assertEquals("李白", article.author)
    }

    @Test
    fun errorEnvelopeAndStoppedServerReachOnFailure() {
        assertEquals(404, post("/article/detail", "articleId" to "999").failure)

        val stopped = PoetryServer.start()
        HttpEngine.setHttpSlot(NetworkConfig.Builder().setBaseUrl(stopped.url).build())
        stopped.stop()
        assertEquals(1, post("/rhesis/rec").failure)
    }

    @Test
    fun listViewModelPagesAndSearchFindsAndMisses() {
        assertEquals((101..110).map { "$it" }, loadArticles(1, "").map { it.id })
        assertEquals((111..119).map { "$it" }, loadArticles(2, "").map { it.id })
        assertEquals(listOf("李白"), loadArticles(1, "1").map { it.author }.distinct())

        val found = post("/search/article", "keyword" to "明月", "pageNum" to 1, "pageSize" to 10)
        assertEquals(listOf("静夜思", "水调歌头·明月几时有"), found.entity!!.parseList<List<ArticleEntity>>("articles").map { it.title })
        val missed = post("/search/article", "keyword" to "咖啡", "pageNum" to 1, "pageSize" to 10)
        assertEquals(0, missed.entity!!.parseList<List<ArticleEntity>>("articles").size)
    }

    private fun loadArticles(pageNum: Int, authorId: String): List<ArticleEntity> {
        val viewModel = ClassifyViewModel()
        viewModel.loadArticles(pageNum, "", authorId)
        Harness.idleUntil { viewModel.articles.value != null }
        return viewModel.articles.value!!
    }

    private class Result {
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
                result.onMain = Looper.myLooper() == Looper.getMainLooper()
                result.done = true
            }

            override fun onFailure(code: Int, message: String?) {
                result.failure = code
                result.done = true
            }
        }).execute()
        Harness.idleUntil { result.done }
        return result
    }
}
