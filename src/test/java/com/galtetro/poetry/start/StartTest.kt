/*
 * Checks the app's start path as the launcher runs it. The launch intent opens SplashActivity,
 * which shows the privacy dialog while K_SHOW_AGREEMENT is true. Agreeing leads, after the
 * splash's delay, to MainActivity with four bottom tabs, while rejecting finishes the splash.
 * Other tests cover the tab pages, the dialog's privacy link, leaving the splash early and the
 * back key. For each start, launch builds the splash and checks whether a dialog shows; startNext
 * then waits out the splash, takes the next started intent and builds the activity it names.
 */
package com.galtetro.poetry.start

import android.app.Application
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.galtetro.base.utils.mmkv.MMKVUtil
import com.galtetro.baselogic.webview.WebViewActivity
import com.galtetro.poetry.R
import com.galtetro.poetry.module.main.MainActivity
import com.galtetro.poetry.module.main.SplashActivity
import com.galtetro.poetry.module.tab.classify.ClassifyFragment
import com.galtetro.poetry.module.tab.my.MyFragment
import com.galtetro.poetry.module.tab.my.WishFragment
import com.galtetro.poetry.module.tab.rhesis.HomeRhesisFragment
import com.galtetro.poetry.navigation.WebUrls
import com.galtetro.poetry.server.PoetryServer
import com.galtetro.poetry.testing.Harness
import com.galtetro.poetry.testing.Harness.findView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Set in setUp from Harness.useServer; its url is the prefix the privacy link must start with.
     */
    private lateinit var server: PoetryServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Harness.useServer()
        // The MMKV stand-in keeps its values for the whole test process: start as on a new install.
        MMKVUtil.putBoolean("K_SHOW_AGREEMENT", true)
    }

    @Test
    fun firstStartShowsDialogAndAgreeLeadsToMainWithFourTabs() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Agreeing is a click on the button found by its text; clickText then idles so the click's
        // effects run.
        clickText(dialog.window!!.decorView, "同意")
        val main = startNext(MainActivity::class.java, after = splash)

        // Four menu items and four pager pages, with the bar on screen.
        assertEquals(4, main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.menu.size())
        assertEquals(4, main.findViewById<ViewPager>(R.id.viewPager)!!.adapter!!.count)
        assertTrue(main.findViewById<View>(R.id.bottomNavigation)!!.isShown)

        // The choice is remembered: the next start goes on without the dialog.
        val again = launch(expectDialog = false)
        startNext(MainActivity::class.java, after = again)
    }

    @Test
    fun rejectFinishesAndKeepsAsking() {
        val splash = launch()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "拒绝")
        // Reject finishes the splash at once. getBoolean with default true passes both when the
        // key still holds true and when it is absent; either way, it was not set to false.
        assertTrue(splash.isFinishing)
        assertTrue(MMKVUtil.getBoolean("K_SHOW_AGREEMENT", true))
    }

    @Test
    fun eachBottomItemShowsItsOwnPage() {
        // With the flag off, the splash starts without a dialog.
        MMKVUtil.putBoolean("K_SHOW_AGREEMENT", false)
        val main = startNext(MainActivity::class.java, after = launch(expectDialog = false))
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        listOf(
            R.id.classify_page to ClassifyFragment::class.java,
            R.id.my_page to MyFragment::class.java,
            R.id.wish_page to WishFragment::class.java,
            R.id.rhesis_page to HomeRhesisFragment::class.java
        ).forEach { (item, page) ->
            bar.selectedItemId = item
            ShadowLooper.idleMainLooper()
            // single requires exactly one resumed fragment, so the selected page must be the only
            // one in the resumed state.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed }
            assertEquals(page, shown.javaClass)
        }
    }

    @Test
    fun dialogLinkOpensWebViewOnThatPage() {
        launch()
        // The dialog's body is the TextView whose Spanned text contains the link title.
        val content = findText(ShadowDialog.getLatestDialog().window!!.decorView) {
            it.text is Spanned && it.text.contains("《隐私政策》")
        }!!
        val text = content.text as Spanned
        val at = text.indexOf("《隐私政策》")
        // Takes the ClickableSpan covering the link's first character (exactly one must cover it)
        // and calls its onClick directly with the TextView.
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(content)

        // No splash wait here, since the link starts WebViewActivity right away.
        val web = startNext(WebViewActivity::class.java)
        assertEquals(WebUrls.getPrivacyUrl(), web.intent.getStringExtra("url"))
        // The URL starts with the server's base url followed by /html/UserPrivacy.
        assertTrue(WebUrls.getPrivacyUrl().startsWith(server.url + "/html/UserPrivacy"))
        val webView = findView(web.window.decorView) { it is WebView } as WebView
        // The shadow's lastLoadedUrl shows the WebView was given that URL.
        assertEquals(WebUrls.getPrivacyUrl(), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun leavingTheSplashEarlyOpensNoMain() {
        MMKVUtil.putBoolean("K_SHOW_AGREEMENT", false)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // The splash is finished and destroyed before its 2 s have passed. Running the looper 2100
        // ms afterwards then starts nothing, so nextStartedActivity is null.
        controller.get().finish()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun backOnceShowsToastAndStays() {
        MMKVUtil.putBoolean("K_SHOW_AGREEMENT", false)
        val main = startNext(MainActivity::class.java, after = launch(expectDialog = false))
        // A single back press only shows the toast; the activity stays open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    /** Starts the app as the launcher does: the package's launch intent. */
    private fun launch(expectDialog: Boolean = true): SplashActivity {
        // The launch intent must resolve to SplashActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // Comparing isShowing with true counts a missing dialog as not shown. Within one test, a
        // dialog already dismissed at an earlier launch is still the latest one, and it reads as
        // not showing too.
        assertEquals(expectDialog, ShadowDialog.getLatestDialog()?.isShowing == true)
        return splash
    }

    /**
     * Takes the activity the program started last (after the splash's 2 s, when [after] is given),
     * and brings it up from that intent.
     */
    private fun <T : FragmentActivity> startNext(type: Class<T>, after: SplashActivity? = null): T {
        if (after != null) {
            // Running 2100 ms goes just past the splash's 2 s, so its delayed start has happened
            // and the splash is finishing.
            ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
            assertTrue(after.isFinishing)
        }
        // nextStartedActivity takes the next recorded intent; its component must name the expected
        // class.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Idling once lets the new activity's posted work run before the test reads its views.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun clickText(root: View, label: String) {
        // Fails with a NullPointerException when no TextView has that exact label.
        findText(root) { it.text.toString() == label }!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns the first TextView under root, depth first, for which test holds; null if none does.
     */
    private fun findText(root: View, test: (TextView) -> Boolean): TextView? =
        findView(root) { it is TextView && test(it) } as TextView?

}
