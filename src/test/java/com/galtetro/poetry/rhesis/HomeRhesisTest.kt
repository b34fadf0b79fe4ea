/*
 * Walks the famous-lines home tab of MainActivity in one test. It checks that the cards match the
 * data file the server loads, that load-more appends a second batch, that starring and unstarring
 * change the collect table, that a tap opens the poem, and that the menu copies the card. It also
 * checks the reference text of a line with no author. setUp writes false to the K_SHOW_AGREEMENT
 * key before the activity is built, and later steps read the newest dialog through ShadowDialog.
 */
package com.galtetro.poetry.rhesis

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galtetro.base.utils.mmkv.MMKVUtil
import com.galtetro.poetry.R
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.module.detail.ArticleDetailActivity
import com.galtetro.poetry.module.main.MainActivity
import com.galtetro.poetry.module.tab.rhesis.HomeRhesisFragment
import com.galtetro.poetry.server.PoetryServer
import com.galtetro.poetry.testing.Harness
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import com.galtetro.baseui.R as UiR

@RunWith(RobolectricTestRunner::class)
class HomeRhesisTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Harness.useServer()
        // Written before MainActivity is built in the test, so the activity sees it from its first
        // start.
        MMKVUtil.putBoolean("K_SHOW_AGREEMENT", false)
    }

    @Test
    fun cardsMoreStarTapAndCopy() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Exactly one home-lines fragment must exist once setup() has run.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<HomeRhesisFragment>().single()
        val root = tab.requireView()
        val pager = root.findViewById<ViewPager2>(R.id.viewPager)!!
        val adapter = pager.adapter as com.galtetro.poetry.module.tab.rhesis.adapter.HomeRhesisAdapter

        // The tab lists the stand-in's famous lines, content and author on each card.
        Harness.idleUntil { adapter.data.size == 5 }
        val known = standInLines()
        // Each card's content must equal the file's content for the same id.
        adapter.data.forEach { assertEquals(known[it.id], it.content) }
        val first = adapter.data[0]
        // ViewPager2's only child is its internal RecyclerView; position 0's holder is the first
        // card.
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(first.author, card.findViewById<TextView>(R.id.cardText)!!.text.toString())
        // The vertical text must begin with the content up to its first "，".
        assertTrue(card.findViewById<TextView>(R.id.cardVerticalText)!!.text.startsWith(first.content!!.substringBefore("，")))

        // Pulling past the last card appends the next batch.
        root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoLoadMore()
        // Each check advances the main looper by 100 ms so delayed load-more work runs; a second
        // batch of five brings the total to ten, and the first card stays in place.
        Harness.idleUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); adapter.data.size == 10 }
        assertEquals(first, adapter.data[0])

        // Star then un-star leaves the collect table as it was.
        val before = collected()
        val star = root.findViewById<android.view.View>(UiR.id.ivRight1)!!
        star.performClick()
        assertTrue(star.isSelected)
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertTrue(CollectDBManager.getInstance().isCollected(com.galtetro.poetry.db.entity.SourceType.RHESIS, first.id!!))
        star.performClick()
        assertFalse(star.isSelected)
        assertEquals(before, collected())

        // A tap on the card opens its poem.
        card.findViewById<TextView>(R.id.text_qrcode)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, opened.component!!.className)
        // The poem screen gets the card's articleId, not the line's own id.
        assertEquals(first.articleId, opened.getStringExtra("articleId"))

        // "More" menu → copy puts the card's text on the clipboard.
        root.findViewById<android.view.View>(UiR.id.ivBack)!!.performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.item_rhesis_menu_copy)!!.performClick()
        ShadowLooper.idleMainLooper()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard holds the content alone, with no title or author.
        assertEquals(first.content, clip.getItemAt(0).text.toString())

        // A line with no author names none in its reference.
        assertEquals("—— 《静夜思》", RhesisEntity(content = "床前明月光", title = "静夜思").jointArticleRefer().toString())
    }

    private fun collected(): List<String?> = CollectDBManager.getInstance().run {
        getCollectedArticles().map { it.id } + getCollectedAuthors().map { it.id } + getCollectedRhesis().map { it.id }
    }

    /** id → content of the famous lines in the stand-in's data file. */
    private fun standInLines(): Map<String?, String?> {
        // The JSON resource is loaded relative to PoetryServer's package.
        val stream = PoetryServer::class.java.getResourceAsStream("poetry-data.json")!!
        val data = InputStreamReader(stream, Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
        // Keyed by each entry's "id" string, matching RhesisEntity.id.
        return data.getAsJsonArray("rhesis").associate {
            it.asJsonObject["id"].asString to it.asJsonObject["content"].asString
        }
    }
}
