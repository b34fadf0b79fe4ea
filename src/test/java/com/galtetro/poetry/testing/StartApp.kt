package com.galtetro.poetry.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.galtetro.poetry.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start (`mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`): opens the app as a
 * user does, in the Robolectric host against the stand-in server. The launcher intent starts the splash, the privacy
 * dialog (first run) is agreed, the main screen shows; then the texts on screen are printed and a screenshot is saved
 * to target/start-screen.png. It does the host's part only.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        // Must run before the launch so the app talks to the test server and ARouter has this
        // test's Application.
        Harness.useServer()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The dialog shows only on the first run; otherwise this step is skipped.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            println("== privacy dialog\n" + texts(dialog).joinToString("\n"))
            Harness.findView(dialog) { it is TextView && it.text.toString() == app.getString(R.string.textPrivacyAgree) }!!.performClick()
        }
        // 2100 ms is past the splash's 2 s delay.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        println("== ${splash.javaClass.simpleName} finished: ${splash.isFinishing}")
        val main = open(shadowOf(app).nextStartedActivity)
        // 100 rounds of 20 ms give pool threads about 2 s of real time to answer and post to main.
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val root = main.window.decorView
        println("== ${main.javaClass.simpleName}\n" + texts(root).joinToString("\n"))
        // createBitmap throws if the root has not been laid out to a nonzero size.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // A relative path, so it resolves against the JVM's working directory.
        val file = File("target/start-screen.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality value of 100 is ignored.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${file.absolutePath} (${root.width}x${root.height})")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun texts(view: View): List<String> = when {
        // Skips hidden views and views with no visible area on screen.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
