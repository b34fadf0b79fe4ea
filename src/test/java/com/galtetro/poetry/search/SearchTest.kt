/*
 * Drives the search flow under Robolectric against the test server. The main screen's search icon
 * starts the search activity, and each keyword goes in through the keyboard's search action. The
 * test then checks, in turn, the grouped result list, the empty view, the search history and the
 * per-group paged list. Every screen change is followed by open, which takes the next started
 * intent, checks its target class and builds that activity. Server answers arrive off the main
 * thread, so each check waits in Harness.idleUntil until the adapter holds the expected data.
 */
package com.galtetro.poetry.search

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galtetro.baselogic.manager.SearchHistoryManager
import com.galtetro.base.utils.mmkv.MMKVUtil
import com.galtetro.poetry.R
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.module.main.MainActivity
import com.galtetro.poetry.module.search.SearchActivtiy
import com.galtetro.poetry.module.search.SearchListActivity
import com.galtetro.poetry.module.search.adapter.SearchHistoryAdapter
import com.galtetro.poetry.module.search.adapter.SearchResultAdapter
import com.galtetro.poetry.module.search.fragment.SearchArticleFragment
import com.galtetro.poetry.module.tab.classify.adapter.ArticleAdapter
import com.galtetro.poetry.testing.Harness
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.galtetro.baseui.R as UiR

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * A getter, so each access yields the Application Robolectric made for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Points the network config at the shared server, turns the agreement flag off and empties the
     * history, so the history checks below see only the keywords this test enters.
     */
    @Before
    fun setUp() {
        Harness.useServer()
        MMKVUtil.putBoolean("K_SHOW_AGREEMENT", false)
        SearchHistoryManager.instances.clearHistory()
    }

    @Test
    fun groupsEmptyHistoryAndMore() {
        // Opened from the search icon of the first tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(UiR.id.ivRight2)!!.performClick()
        val search = open(SearchActivtiy::class.java)
        val box = search.findViewById<EditText>(R.id.etSearch)!!
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResult)!!
        val resultAdapter = results.adapter as SearchResultAdapter
        val history = search.findViewById<RecyclerView>(R.id.rvSearchHistory)!!

        // A keyword the stand-in holds: authors, poems and famous lines, five at most each.
        search(box, "王")
        Harness.idleUntil { resultAdapter.data.isNotEmpty() }
        // Three groups come back in this order by type: authors (1), poems (3) and famous lines
        // (2), which is the order the casts below rely on.
        assertEquals(listOf(1, 3, 2), resultAdapter.data.map { it.type })
        @Suppress("UNCHECKED_CAST")
        val authors = resultAdapter.data[0].data as List<AuthorEntity>
        // Only two authors match, so the author group holds fewer than five entries while the poem
        // and line groups are full at five.
        assertEquals(setOf("王维", "王之涣"), authors.map { it.name }.toSet())
        @Suppress("UNCHECKED_CAST")
        val articles = resultAdapter.data[1].data as List<ArticleEntity>
        assertEquals(5, articles.size)
        // Each poem must match the keyword in its author, title or content; famous lines are
        // checked on author or content only.
        articles.forEach { assertTrue(it.author!!.contains("王") || it.title!!.contains("王") || it.content!!.contains("王")) }
        @Suppress("UNCHECKED_CAST")
        val lines = resultAdapter.data[2].data as List<RhesisEntity>
        assertEquals(5, lines.size)
        lines.forEach { assertTrue(it.author!!.contains("王") || it.content!!.contains("王")) }
        assertTrue(results.isShown)
        assertFalse(history.isShown)

        // A keyword it lacks: the empty view.
        search(box, "不存在的词")
        Harness.idleUntil { resultAdapter.data.isEmpty() }
        // With no data, the adapter shows its empty view instead of group rows.
        assertTrue(resultAdapter.hasEmptyView())

        // History: newest first; emptying the box shows it; a tap searches that keyword again.
        box.setText("")
        // Clearing the box swaps the result list for the history list.
        assertTrue(history.isShown)
        val historyAdapter = history.adapter as SearchHistoryAdapter
        assertEquals(listOf("不存在的词", "王"), historyAdapter.data)
        // Position 1 is the older keyword, 王. Tapping it fills the box and searches again. The
        // history still holds two entries, with 王 moved to the front rather than added a second
        // time.
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Harness.idleUntil { resultAdapter.data.size == 3 }
        assertEquals("王", box.text.toString())
        assertEquals(listOf("王", "不存在的词"), SearchHistoryManager.instances.getHistory())

        // "More" opens the group's paged list; load-more appends the next page, refresh starts over.
        search(box, "，")
        // This keyword yields two groups. The row titled with R.string.LANGUAGE is clicked through
        // its parent view, which opens that group's paged list.
        Harness.idleUntil { resultAdapter.data.size == 2 }
        (findText(results, app.getString(R.string.LANGUAGE))!!.parent as View).performClick()
        val list = open(SearchListActivity::class.java)
        assertEquals("，", list.intent.getStringExtra("keyword"))
        // The list screen receives the keyword and the group's type; 3 is the same type the poem
        // group carried in the first search.
        assertEquals(3, list.intent.getIntExtra("searchType", 0))
        val page = list.supportFragmentManager.fragments.filterIsInstance<SearchArticleFragment>().single().requireView()
        val pageAdapter = page.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as ArticleAdapter
        // The first page holds 10 poems.
        Harness.idleUntil { pageAdapter.data.size == 10 }
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        refresh.autoLoadMore()
        // Each pass also advances the main looper by 100 ms so the refresh layout's delayed work
        // gets to run. Load-more takes the list from 10 to 19 items, and 19 distinct ids show the
        // second page did not repeat the first.
        Harness.idleUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); pageAdapter.data.size == 19 }
        assertEquals(19, pageAdapter.data.map { it.id }.toSet().size)
        refresh.autoRefresh()
        // A refresh replaces the list with the first page again, 10 items, rather than appending
        // to it.
        Harness.idleUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); pageAdapter.data.size == 10 }

        // The history footer clears it.
        box.setText("")
        (findText(history, app.getString(R.string.search_clear))!!.parent as View).performClick()
        // The footer is found by its R.string.search_clear text in the history list. After the
        // click, the stored history is empty and the history list is hidden.
        ShadowLooper.idleMainLooper()
        assertTrue(SearchHistoryManager.instances.getHistory().isEmpty())
        assertFalse(history.isShown)
    }

    /**
     * Starts a search as a user would: text in the box, then the keyboard's search action.
     */
    private fun search(box: EditText, keyword: String) {
        box.setText(keyword)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Depth-first lookup of the first TextView whose text equals the given text exactly; null when
     * none matches.
     */
    private fun findText(view: View, text: String): TextView? =
        Harness.findView(view) { it is TextView && it.text.toString() == text } as TextView?

    private fun <T : FragmentActivity> open(type: Class<T>): T {
        // Takes the next intent the app started and fails if it targets another class. It then
        // builds and sets up that activity, idling the main looper once so its posted work has
        // run.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }
}
