/*
 * Drives the poem and author detail screens under Robolectric and checks several behaviours: the
 * loaded fields, navigation to the author screen, collecting and uncollecting, the copy menu
 * across a recreate, live text-size changes, the author screen's two list tabs, and the unknown-id
 * path. Each test builds an activity, usually through open(). It then waits with Harness.idleUntil
 * until a view shows loaded data, because the detail request answers asynchronously. setUp empties
 * the collect table and tearDown resets text sizes, so no test starts from another test's state.
 */
package com.galtetro.poetry.detail

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galtetro.poetry.R
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.helper.TextSizeHelper
import com.galtetro.poetry.module.detail.ArticleDetailActivity
import com.galtetro.poetry.module.detail.AuthorDetailActivity
import com.galtetro.poetry.testing.Harness
import com.galtetro.poetry.widget.UniversalIndicator
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    @Before
    fun setUp() {
        // Must run before any activity is built, since the screens request their data during
        // setup() and expect the fixed records behind poem id 101 and author id 1.
        Harness.useServer()
        // The collect button is expected to start unselected, and the collected list is expected
        // to hold only what this test adds.
        CollectDBManager.getInstance().clearAll()
    }

    @After
    fun tearDown() {
        // Undoes the setTextSizes call in changedTextSizeReachesTheOpenPoem so the larger sizes do
        // not leak into later tests.
        TextSizeHelper.resetTextSizes()
    }

    @Test
    fun poemOpensWithTextTranslationTabsAndAuthor() {
        val poem = open(ArticleDetailActivity::class.java, "articleId", "101")
        // The title is filled only once the detail answer arrives, so waiting on it means every
        // field checked below is already bound.
        Harness.idleUntil { poem.text(R.id.tvTitle) == "静夜思" }
        assertEquals("「唐」李白", poem.text(R.id.tvAuthor))
        assertTrue(poem.text(R.id.tvContent).contains("床前明月光"))
        // This poem is expected to produce exactly one indicator tab title.
        assertEquals(listOf("译文"), poem.findViewById<UniversalIndicator>(R.id.indicator)!!.titleArray)
        assertTrue(poem.text(R.id.tvTranslate).startsWith("明亮的月光"))
        assertTrue(poem.text(R.id.tvAuthorDetail).contains("诗仙"))

        poem.findViewById<View>(R.id.tvAuthorMore)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The click queues the author screen on the application shadow; peek waits without
        // consuming it, so nextStartedActivity below still gets the intent.
        Harness.idleUntil { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        assertEquals(AuthorDetailActivity::class.java.name, next.component!!.className)
        // The extra carries the poem's author id "1", not the poem id "101".
        assertEquals("1", next.getStringExtra("authorId"))
    }

    @Test
    fun collectThenUncollectLeavesNoRow() {
        val poem = open(ArticleDetailActivity::class.java, "articleId", "101")
        Harness.idleUntil { poem.text(R.id.tvTitle) == "静夜思" }
        val collect = poem.findViewById<View>(R.id.ivRight2)!!
        // Unselected at first only because setUp cleared the table.
        assertFalse(collect.isSelected)

        collect.performClick()
        // The write happens inside the click, with no idling, so the selected state and the stored
        // row can be checked immediately.
        assertTrue(collect.isSelected)
        assertEquals(listOf("101"), CollectDBManager.getInstance().getCollectedArticles().map { it.id })

        collect.performClick()
        assertFalse(collect.isSelected)
        // The second click deletes the row itself, not just the selection, so both the single
        // lookup and the full list come back empty.
        assertFalse(CollectDBManager.getInstance().isCollected(SourceType.ARTICLE, "101"))
        assertTrue(CollectDBManager.getInstance().getCollectedArticles().isEmpty())
    }

    @Test
    fun menuCopiesThePoemAndOutlivesARecreate() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java).putExtra("articleId", "101")
        // A controller is kept here, unlike in open(), because recreate() has to be called on it
        // later.
        val controller = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup()
        Harness.idleUntil { controller.get().text(R.id.tvTitle) == "静夜思" }
        controller.get().findViewById<View>(R.id.ivRight1)!!.performClick()
        // Runs the click's posted work so the menu dialog exists before the activity is recreated.
        ShadowLooper.idleMainLooper()
        // The open menu is kept, items bound, when the activity is recreated (e.g. on rotation).
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // After recreate, the latest dialog must be the restored menu, still showing and with its
        // copy item still wired to the poem.
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)
        menu.findViewById<View>(R.id.item_rhesis_menu_copy)!!.performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only containment is checked, because the copied text may carry more than the poem body.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("床前明月光"))
    }

    @Test
    fun changedTextSizeReachesTheOpenPoem() {
        val poem = open(ArticleDetailActivity::class.java, "articleId", "101")
        // Sizes change after the screen is open, so the views must update without reloading;
        // values are in sp while textSize reports pixels, hence sp() on each expected value.
        TextSizeHelper.setTextSizes(30f, 20f, 26f)
        assertEquals(sp(30f), poem.findViewById<TextView>(R.id.tvTitle)!!.textSize)
        assertEquals(sp(20f), poem.findViewById<TextView>(R.id.tvAuthor)!!.textSize)
        assertEquals(sp(26f), poem.findViewById<TextView>(R.id.tvContent)!!.textSize)
    }

    @Test
    fun authorTabsListThatAuthorsPoemsAndLines() {
        val author = open(AuthorDetailActivity::class.java, "authorId", "1")
        Harness.idleUntil { author.text(R.id.tvName) == "李白" }
        // Tab 0 lists the author's four poems by id, in server order.
        assertEquals(listOf("101", "102", "103", "104"), listed<ArticleEntity>(author, 0).map { it.id })

        // Switching without animation makes tab 1's fragment exist; listed() then waits for its
        // list to fill.
        author.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        val lines = listed<RhesisEntity>(author, 1)
        assertEquals(listOf("101", "102", "103", "104"), lines.map { it.articleId })
        // Every line on tab 1 must belong to this author.
        assertEquals(setOf("李白"), lines.map { it.author }.toSet())
    }

    @Test
    fun unknownPoemShowsTheFailurePathWithoutCrash() {
        // Id 999 is unknown to the server and gets an error answer; NetworkLayerTest sees it as
        // code 404.
        val poem = open(ArticleDetailActivity::class.java, "articleId", "999")
        // The answer (an error) hides the page's loading overlay; no loading dialog is left.
        Harness.idleUntil { loading(poem) == null }
        // No loading dialog may stay open once the error is handled.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse(poem.isFinishing)
        // An empty title and a hidden indicator show that nothing partial was bound from the
        // failed answer.
        assertEquals("", poem.text(R.id.tvTitle))
        assertEquals(View.GONE, poem.findViewById<View>(R.id.indicator)!!.visibility)
    }

    // ---- helpers ----

    private fun <T : Activity> open(type: Class<T>, key: String, value: String): T {
        // setup() runs create, start and resume, so the activity is returned resumed but without
        // waiting for its data.
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /**
     * Returns null once the overlay has been removed from the decor view, which is the signal the
     * unknown-poem test waits for.
     */
    private fun loading(activity: Activity): View? = activity.window.decorView.findViewById(com.galtetro.baseui.R.id.id_view_loading)

    /**
     * Converts sp to pixels with the application's display metrics, the same unit
     * TextView.textSize returns; for example, 30 sp at density scale 1 gives 30 px.
     */
    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, RuntimeEnvironment.getApplication().resources.displayMetrics)

    /** The items of the list on tab [page] of a detail screen, once loaded. */
    private fun <T> listed(activity: FragmentActivity, page: Int): List<T> {
        // Assigned inside the wait loop because the tab's view may not exist on the first checks.
        lateinit var list: RecyclerView
        Harness.idleUntil {
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item
            // id, which is the position when ids are not overridden.
            val tab = activity.supportFragmentManager.findFragmentByTag("f$page")
            val found = tab?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            if (found != null) list = found
            // The wait ends only when the list exists and holds at least one item, so an empty
            // load never lets it finish.
            found?.adapter?.itemCount?.let { it > 0 } == true
        }
        // The adapter's element type is erased at runtime, so the caller's T must match what that
        // tab lists.
        @Suppress("UNCHECKED_CAST")
        return (list.adapter as BaseQuickAdapter<T, *>).data
    }
}
