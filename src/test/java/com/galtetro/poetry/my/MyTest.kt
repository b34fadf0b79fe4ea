/*
 * Exercises the "my" area: the collect and history managers, the settings and feedback screens,
 * text-size persistence and the collections screen. startNext performs a click, takes the intent
 * the app queued and builds that activity by hand, because Robolectric does not launch started
 * activities itself. clickText finds a view by its text and climbs to the nearest clickable
 * ancestor before clicking. The server kept from setUp lets the feedback test count what actually
 * arrived. ShadowClassUtils is installed for every test in the class through @Config.
 */
package com.galtetro.poetry.my

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galtetro.baseui.seekbar.BubbleSeekBar
import com.galtetro.poetry.R
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.db.manager.HistoryDBManager
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.helper.TextSizeAdjuster
import com.galtetro.poetry.helper.TextSizeHelper
import com.galtetro.poetry.module.main.MainActivity
import com.galtetro.poetry.module.tab.my.CollectActivtiy
import com.galtetro.poetry.module.tab.my.FeedbackActivity
import com.galtetro.poetry.module.tab.my.SettingActivtiy
import com.galtetro.poetry.module.tab.my.TextSizeActivity
import com.galtetro.poetry.server.PoetryServer
import com.galtetro.poetry.testing.Harness
import com.galtetro.poetry.testing.Harness.findView
import com.galtetro.poetry.testing.ShadowClassUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowClassUtils::class])
class MyTest {
    /**
     * Kept from setUp so the feedback test can count submissions the server received.
     */
    private lateinit var server: PoetryServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Harness.useServer()
    }

    @Test
    fun managersAddFindListNewestFirstDeleteAndClear() {
        val collect = CollectDBManager.getInstance()
        collect.clearAll()
        collect.addCollect(ArticleEntity(id = "101", title = "静夜思"))
        // The pause separates the two adds in time, so the newest-first order checked below (102,
        // then 101) is not a tie.
        Thread.sleep(5)
        collect.addCollect(ArticleEntity(id = "102", title = "春晓"))
        assertTrue(collect.isCollected(SourceType.ARTICLE, "101"))
        // Rows are keyed by type and id, so the same id under another type is not collected.
        assertFalse(collect.isCollected(SourceType.RHESIS, "101"))
        assertEquals(listOf("102", "101"), collect.getCollectedArticles().map { it.id })

        collect.deleteCollect(SourceType.ARTICLE, "101")
        assertFalse(collect.isCollected(SourceType.ARTICLE, "101"))
        // Deleting 101 removes only that row; 102 remains.
        assertEquals(listOf("春晓"), collect.getCollectedArticles().map { it.title })
        collect.clearAll()
        assertTrue(collect.getCollectedArticles().isEmpty())

        val history = HistoryDBManager.getInstance()
        history.clearAll()
        history.addHistory(RhesisEntity(id = "7", content = "海内存知己"))
        history.addHistory(RhesisEntity(id = "8", content = "天涯若比邻"))
        // Deleting 7 leaves only 8, so history listing and deletion use the same keys.
        history.deleteHistory(SourceType.RHESIS, "7")
        assertEquals(listOf("8"), history.getHistoryRhesis().map { it.id })
        history.clearAll()
        assertTrue(history.getHistoryRhesis().isEmpty())
    }

    @Test
    fun feedbackRefusesEmptyAndOverLongAndReachesTheServer() {
        // Settings is opened from the right-hand title-bar button of the my tab.
        val setting = startNext(SettingActivtiy::class.java, after = { myPage().findViewById<View>(com.galtetro.baseui.R.id.ivRight1)!!.performClick() })
        assertTrue(text(setting, R.id.versionText).startsWith("V"))
        val feedback = startNext(FeedbackActivity::class.java, after = { clickText(setting.window.decorView, "意见反馈") })
        val box = feedback.findViewById<EditText>(R.id.etContent)!!
        val submit = feedback.findViewById<View>(R.id.textView)!!

        // Counted first, so only submissions made in this test are compared.
        val sent = server.feedbacks.size
        // Whitespace-only input counts as empty and is refused with a toast.
        box.setText("   ")
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // 401 characters is one past the 400-character limit named in the toast.
        box.setText("字".repeat(401))
        submit.performClick()
        assertEquals("反馈内容不能超过400字", ShadowToast.getTextOfLatestToast())
        // Neither refused input reached the server.
        assertEquals(sent, server.feedbacks.size)

        // The surrounding spaces must be trimmed before sending, as the assertion below expects.
        box.setText(" 希望多收录宋词 ")
        submit.performClick()
        // The screen finishes only after the server accepts the feedback.
        Harness.idleUntil { feedback.isFinishing }
        assertEquals("希望多收录宋词", server.feedbacks.drop(sent).single())
        assertEquals("反馈成功，感谢您的建议", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textSizeSurvivesARestartOfTextSizeHelper() {
        val first = startNext(TextSizeActivity::class.java, after = { clickText(myPage(), "字号") })
        // Progress 80 gives a title size of 24 and, as checked after reloading, a content size of
        // 22.
        first.findViewById<BubbleSeekBar>(R.id.seekBar)!!.progress = 80
        assertEquals(24f, TextSizeHelper.getTitleTextSize())

        // A restart: the helper's sizes in memory are gone and are read back from storage.
        listOf("titleTextSize", "authorTextSize", "contentTextSize").forEach {
            // setFloat with a null receiver works only because these fields are static; zeroing
            // them mimics a fresh start.
            TextSizeHelper::class.java.getDeclaredField(it).apply { isAccessible = true }.setFloat(null, 0f)
        }
        // Memory now holds zeros, so the 24 and 22 below can only come from persistent storage.
        TextSizeHelper.loadTextSizes()
        assertEquals(24f, TextSizeHelper.getTitleTextSize())
        assertEquals(22f, TextSizeHelper.getContentTextSize())
        val again = Robolectric.buildActivity(TextSizeActivity::class.java).setup().get()
        // A new screen derives the seek bar position back from the stored sizes.
        assertEquals(80, again.findViewById<BubbleSeekBar>(R.id.seekBar)!!.progress)
        // Stores progress 40 afterwards so this test's sizes are not left in storage.
        TextSizeAdjuster().setProgress(40)
    }

    @Test
    fun collectedPoemShowsInCollectionsAndGoesAfterDelete() {
        CollectDBManager.getInstance().clearAll()
        CollectDBManager.getInstance().addCollect(ArticleEntity(id = "102", title = "春晓", author = "孟浩然", content = "春眠不觉晓"))
        Thread.sleep(5)
        // 101 is added last, so the newest-first list shows it before 102.
        CollectDBManager.getInstance().addCollect(ArticleEntity(id = "101", title = "静夜思", author = "李白", content = "床前明月光"))
        val collect = startNext(CollectActivtiy::class.java, after = { clickText(myPage(), "我的收藏") })
        val row = findView(collect.window.decorView) { it is TextView && it.text.toString() == "静夜思" }!!
        var list: View = row
        // Climbs from the matched title up to the RecyclerView that holds the row.
        while (list !is RecyclerView) list = list.parent as View
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Newest first: 101 was added after 102.
        assertEquals(listOf("静夜思", "春晓"), adapter.data.map { (it as ArticleEntity).title })

        // A long press on the whole item view opens the delete confirmation, which clickText
        // answers with the confirm label.
        list.findContainingItemView(row)!!.performLongClick()
        ShadowLooper.idleMainLooper()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertEquals(listOf("春晓"), adapter.data.map { (it as ArticleEntity).title })
        assertFalse(CollectDBManager.getInstance().isCollected(SourceType.ARTICLE, "101"))

        // Clear all from the title bar: the shown tab reloads and is empty.
        collect.findViewById<View>(com.galtetro.baseui.R.id.ivRight1)!!.performClick()
        // The adapter captured earlier is checked, so the shown tab must reload its data in place.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertTrue(adapter.data.isEmpty())
        assertTrue(CollectDBManager.getInstance().getCollectedArticles().isEmpty())
    }

    /** The main screen with the "my" tab shown. */
    private fun myPage(): View {
        // Each call builds a fresh MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.my_page
        ShadowLooper.idleMainLooper()
        // Only the selected tab's fragment is resumed, so single() picks the my page.
        return main.supportFragmentManager.fragments.single { it.isResumed }.requireView()
    }

    private fun <T : FragmentActivity> startNext(type: Class<T>, after: () -> Unit): T {
        after()
        // nextStartedActivity consumes the queued intent, so the click in after must have started
        // exactly the expected screen.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs work posted during setup() before the caller inspects the screen.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun clickText(root: View, label: String) {
        val view = findView(root) { it is TextView && it.text.toString() == label }!!
        var target: View = view
        // Labels often sit inside a clickable row; the walk stops at the first clickable view, or
        // at the root.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        ShadowLooper.idleMainLooper()
    }
}
