/*
 * Checks UniversalIndicator against a ViewPager2 of three blank pages inside a plain Activity. The
 * selected title takes the theme colour and the others the hint colour, and the selection follows
 * the pager whether it moves by setCurrentItem or by a title tap routed through onTitleClick.
 * Titles are gathered depth first as ColorTransitionPagerTitleView instances. idle runs the main
 * looper for 2 s after each change, so the indicator's updates have landed before colours are
 * read.
 */
package com.galtetro.poetry.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galtetro.poetry.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The detail screens' tab strip: the selected title follows the pager, whether the page changes
 * in the pager or by a tap on a title.
 */
@RunWith(RobolectricTestRunner::class)
class UniversalIndicatorTest {

    @Test
    fun selectedTitleFollowsThePager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val indicator = UniversalIndicator(activity)
        val pager = ViewPager2(activity).apply { adapter = PagesAdapter(3) }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, 120)
            addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        // Three titles for the three pages. The tap callback moves the pager, which is what the
        // later title click relies on.
        indicator.titleArray = arrayListOf("译文", "注释", "赏析")
        indicator.onTitleClick = { pager.currentItem = it }
        indicator.bindViewPager(pager)
        idle()
        val selected = ContextCompat.getColor(activity, R.color.theme_color)
        val normal = ContextCompat.getColor(activity, R.color.color_hint)
        // Page 0 is current after binding, so only the first title has the selected colour.
        assertEquals(listOf(selected, normal, normal), titleColors(indicator))
        // Adjust mode is on by default: the titles share the strip's width evenly.
        assertEquals(listOf(1f, 1f, 1f), titles(indicator).map { (it.layoutParams as LinearLayout.LayoutParams).weight })

        // Passing false jumps to the page without smooth scrolling.
        pager.setCurrentItem(2, false)
        idle()
        assertEquals(listOf(normal, normal, selected), titleColors(indicator))

        // Tapping the middle title reaches the pager through onTitleClick, making page 1 current
        // and recolouring the titles.
        titles(indicator)[1].performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(normal, selected, normal), titleColors(indicator))
    }

    /**
     * Runs the main-looper tasks due within the next 2 s.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun titleColors(root: View) = titles(root).map { it.currentTextColor }

    /**
     * Collects the titles depth first, in layout order, so each list index matches its page index.
     */
    private fun titles(root: View): List<ColorTransitionPagerTitleView> = when (root) {
        is ColorTransitionPagerTitleView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { titles(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives the pager count empty, full-size pages; nothing is bound, since only the page count
     * matters.
     */
    private class PagesAdapter(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        override fun getItemCount() = count
    }
}
