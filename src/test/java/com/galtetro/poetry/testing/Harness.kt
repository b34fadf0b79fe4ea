package com.galtetro.poetry.testing

import android.view.View
import android.view.ViewGroup
import com.galtetro.base.network.HttpEngine
import com.galtetro.base.network.NetworkConfig
import com.galtetro.poetry.server.PoetryServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host's part of the tests: one stand-in content server for the test process, and the app's
 * network config pointed at it through the same call the Application makes with its setting.
 */
object Harness {
    /**
     * Lazy: started once per process on first use and shared by every test.
     */
    val server: PoetryServer by lazy { PoetryServer.start() }

    /** Call in @Before: the Application of each test has set its own base URL. */
    fun useServer(): PoetryServer {
        // Set on every test because each test's Application sets its own config.
        HttpEngine.setConfig(NetworkConfig.Builder().setBaseUrl(server.url).build())
        // Robolectric makes a new Application for each test, while ARouter (initialized once per process) keeps
        // the first one: hand it this test's, as the single Application of a device's process would be.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply {
            // The field is private, so it is opened by reflection.
            isAccessible = true
            set(null, RuntimeEnvironment.getApplication())
        }
        return server
    }

    /** Runs the main looper until [done] holds (requests answer on pool threads, then post to main). */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        // Wall-clock timeout: requests run on pool threads in real time, not in looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The sleep gives pool threads time to answer between idles.
            Thread.sleep(10)
        }
        // One last idle before the check, which throws "timed out" if [done] still fails.
        ShadowLooper.idleMainLooper()
        check(done()) { "timed out" }
    }

    /** The first view under [root], depth first, that passes [test]. */
    fun findView(root: View, test: (View) -> Boolean): View? = when {
        test(root) -> root
        // Children in index order; the first match wins.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findView(root.getChildAt(it), test) }
        else -> null
    }
}
