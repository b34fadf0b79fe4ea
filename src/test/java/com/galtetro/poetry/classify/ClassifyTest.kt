/*
 * Robolectric tests of the classify screens. They cover the label and author pages grouped by
 * letter and cached for the day, the article list's paging, refresh, and label or author filters,
 * and the filter dialog and author picker that set those filters. Each test hosts its fragment in
 * a new FragmentActivity. It reads the data held by the RecyclerView adapters, waiting on the main
 * looper because loads finish later. Before every test, setUp calls Harness.useServer and empties
 * both day-cache keys.
 */
package com.galtetro.poetry.classify

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.base.network.HttpEngine
import com.galtetro.base.network.NetworkConfig
import com.galtetro.base.utils.mmkv.MMKVUtil
import com.galtetro.poetry.R
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.helper.PoetryCache
import com.galtetro.poetry.module.search.SearchAuthorActivtiy
import com.galtetro.poetry.module.search.SearchViewModel
import com.galtetro.poetry.module.tab.classify.ArticleListFragment
import com.galtetro.poetry.module.tab.classify.ClassifyArticleListFragment
import com.galtetro.poetry.module.tab.classify.ClassifyFragment
import com.galtetro.poetry.server.PoetryServer
import com.galtetro.poetry.testing.Harness
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClassifyTest {
    @Before
    fun setUp() {
        Harness.useServer()
        // The MMKV stand-in keeps values for the whole test process: start with no day cache.
        listOf("KEY_LABEL_LIST", "KEY_AUTHOR_LIST").forEach { MMKVUtil.putString(it, "") }
    }

    @Test
    fun labelsAndAuthorsLoadGroupedAndTheSameDayReadsTheCache() {
        val labelLetters = listOf("A", "C", "S", "Y")
        val authorLetters = listOf("B", "D", "L", "M", "S", "W")
        val first = host(ClassifyFragment())
        // Loading both pages stamps the day, so neither request counts as expired straight
        // afterwards.
        assertEquals(labelLetters, letters(first, 0))
        assertEquals(authorLetters, letters(first, 2))
        assertFalse(PoetryCache.isLabelRequestExpired() || PoetryCache.isAuthorRequestExpired())

        // Yesterday's cache with the same content: the request renews the day.
        MMKVUtil.putLong("KEY_REQUEST_LABEL_LAST_TIME", System.currentTimeMillis() - DAY)
        assertEquals(labelLetters, letters(host(ClassifyFragment()), 0))
        assertFalse(PoetryCache.isLabelRequestExpired())

        // The same day the lists come from the cache, without the server.
        val stopped = PoetryServer.start().apply { stop() }
        HttpEngine.setConfig(NetworkConfig.Builder().setBaseUrl(stopped.url).build())
        val again = host(ClassifyFragment())
        assertEquals(labelLetters, letters(again, 0))
        assertEquals(authorLetters, letters(again, 2))
    }

    @Test
    fun articleListPagesRefreshesAndFilters() {
        val all = host(articleList("", ""))
        // With no filter, the first page holds ids 101 to 110, which is ten items.
        assertEquals((101..110).map { "$it" }, ids(all))
        pull(all) { it.autoLoadMore() }
        // Loading more appends 111 to 119, which is nine items, so ids waits for exactly 19 before
        // it reads.
        assertEquals((101..119).map { "$it" }, ids(all, 19))
        pull(all) { it.autoRefresh() }
        // A refresh drops the added page and goes back to the first ten.
        assertEquals((101..110).map { "$it" }, ids(all, 10))

        // Label 3 narrows the list to seven ids and author 1 narrows it to four. No count is
        // given, so ids returns as soon as any item arrives.
        assertEquals(listOf("102", "103", "106", "108", "115", "116", "118"), ids(host(articleList("3", ""))))
        assertEquals(listOf("101", "102", "103", "104"), ids(host(articleList("", "1"))))
    }

    @Test
    fun aLabelPickedInTheFilterDialogNarrowsTheList() {
        val fragment = host(ClassifyArticleListFragment())
        // Unfiltered, the inner list shows a first page of ten.
        assertEquals(10, ids(inner(fragment)).size)
        fragment.v<View>(R.id.tvLabelParam).performClick()
        val dialog = awaitDialog()
        assertEquals("分类", dialog.findViewById<TextView>(R.id.dialog_title)!!.text)
        // The label dialog hides its close view. In the next test, clicking the author dialog's
        // close view opens the picker.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.close_view)!!.visibility)
        click(dialog, "山水")

        assertEquals("山水", fragment.v<TextView>(R.id.tvLabelParam).text)
        assertEquals(View.VISIBLE, fragment.v<View>(R.id.ivClearLabel).visibility)
        // Picking the row 山水 leads to an inner list whose labelId is 3, with the same ids as
        // articleList("3", "") above.
        assertEquals(listOf("102", "103", "106", "108", "115", "116", "118"), ids(awaitInner(fragment, "3")))
    }

    @Test
    fun authorPickerReturnsItsAuthor() {
        val fragment = host(ClassifyArticleListFragment())
        fragment.v<View>(R.id.tvAuthorParam).performClick()
        val dialog = awaitDialog()
        assertEquals("作者", dialog.findViewById<TextView>(R.id.dialog_title)!!.text)
        dialog.findViewById<View>(R.id.close_view)!!.performClick()
        idle()

        // Robolectric records the started intent instead of launching it, so the picker is built
        // below from that same intent.
        val request = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(SearchAuthorActivtiy::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(SearchAuthorActivtiy::class.java, request.intent).setup().get()
        // A reply that carries no authors list still ends the pull indicator.
        val refresh = picker.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        // Starts only the refresh animation, so the layout enters Refreshing without calling its
        // refresh listener.
        refresh.autoRefreshAnimationOnly()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(RefreshState.Refreshing, refresh.state)
        ViewModelProvider(picker, ViewModelProvider.AndroidViewModelFactory(picker.application))
            .get(SearchViewModel::class.java).authors.value = null
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(RefreshState.None, refresh.state)

        val search = picker.findViewById<TextView>(R.id.etSearch)!!
        search.text = "李白"
        // Sending IME_ACTION_SEARCH through onEditorAction runs the search for 李白 as the keyboard
        // key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // Measures and lays the list out at 1080 by 1920 so that row 0 has a view holder to click.
        layout(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Choosing a row finishes the picker with RESULT_OK and puts the chosen AuthorEntity under
        // the extra "author".
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("李白", (result.getSerializableExtra("author") as AuthorEntity).name)

        // Back in the article page: the author filter is set and can be cleared.
        shadowOf(fragment.requireActivity()).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
        assertEquals("李白", fragment.v<TextView>(R.id.tvAuthorParam).text)
        assertEquals(View.VISIBLE, fragment.v<View>(R.id.ivClearAuthor).visibility)
        // Author 1 gives the same four ids as articleList("", "1") in the paging test.
        assertEquals(listOf("101", "102", "103", "104"), ids(awaitInner(fragment, authorId = "1")))
        fragment.v<View>(R.id.ivClearAuthor).performClick()
        // Clearing restores the placeholder text, and the list goes back to ten unfiltered items.
        assertEquals("请选择作者", fragment.v<TextView>(R.id.tvAuthorParam).text.toString())
        assertEquals(10, ids(awaitInner(fragment)).size)
    }

    // ---- helpers ----

    private fun articleList(labelId: String, authorId: String): Fragment =
        ARouter.getInstance().build("/sentence/fragment/article/list")
            .withString("labelId", labelId).withString("authorId", authorId).navigation() as Fragment

    /**
     * Adds the fragment to a new activity's content view with commitNow, so its view exists on
     * return, then runs queued main-thread work.
     */
    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** The letters of the classify page [page] (0 labels, 2 authors), once loaded. */
    private fun letters(classify: ClassifyFragment, page: Int): List<String> {
        val pager = classify.v<ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(page, false)
        idle()
        // Finds the page fragment by the tag f plus position, the form FragmentStateAdapter uses
        // with default item ids. Moving without a smooth scroll and then idling lets that page be
        // created first.
        val child = classify.childFragmentManager.findFragmentByTag("f$page")!!
        val id = if (page == 0) R.id.labelGroupRecyclerView else R.id.authorGroupRecyclerView
        val list = child.v<RecyclerView>(id)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        return (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<String, *>).data.toList()
    }

    /** A pull on the list's refresh layout, with the time its animations take before and after. */
    private fun pull(fragment: Fragment, gesture: (SmartRefreshLayout) -> Boolean) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(gesture(fragment.v(R.id.refreshLayout)))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The ids in an article list, once it holds [count] items (or any, when null). */
    private fun ids(fragment: Fragment, count: Int? = null): List<String> {
        val list = fragment.v<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<ArticleEntity, *>
        // With no count it returns once anything has loaded. With a count it waits for that exact
        // size, which a page still being added would not yet match.
        awaitMain { if (count == null) adapter.data.isNotEmpty() else adapter.data.size == count }
        // The !! fails on any article without an id.
        return adapter.data.map { it.id!! }
    }

    /**
     * The cast fails if the container holds another fragment type or none.
     */
    private fun inner(fragment: ClassifyArticleListFragment): ArticleListFragment =
        fragment.childFragmentManager.findFragmentById(R.id.article_container) as ArticleListFragment

    private fun awaitInner(fragment: ClassifyArticleListFragment, labelId: String = "", authorId: String = ""): ArticleListFragment {
        awaitMain {
            val shown = fragment.childFragmentManager.findFragmentById(R.id.article_container) as? ArticleListFragment
            // Waits until the fragment in the container has a view and exactly these ids. Both ids
            // default to empty, which is the unfiltered list.
            shown?.view != null && shown.labelId == labelId && shown.authorId == authorId
        }
        return inner(fragment)
    }

    private fun awaitDialog(): View {
        // Waits for the latest dialog to show, then idles once more before returning its decor
        // view for findViewById.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        idle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** Clicks the list row that shows [text] in a dialog. */
    private fun click(root: View, text: String) {
        awaitMain { Harness.findView(root) { it is TextView && it.text.toString() == text } != null }
        var row = find(root) { it is TextView && it.text.toString() == text }
        // Climbs from the matching TextView to the view whose parent is rv_articles, so the click
        // goes to the list row itself.
        while ((row.parent as View).id != R.id.rv_articles) row = row.parent as View
        row.performClick()
        idle()
    }

    /**
     * Throws if the fragment has no view or the id is not found in it.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    private fun find(root: View, test: (View) -> Boolean): View = Harness.findView(root, test)!!


    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitMain(done: () -> Boolean) = Harness.idleUntil(done = done)

    companion object {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        private const val DAY = 24 * 60 * 60 * 1000L
    }
}
