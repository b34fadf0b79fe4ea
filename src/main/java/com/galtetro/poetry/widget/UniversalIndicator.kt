/*
 * A tab strip built on MagicIndicator: during construction, a CommonNavigator is attached to the
 * inflated indicator view, and its adapter reads titleArray on demand. Each title view is created
 * with the current titleSize and theme colours. A click reports the index to onTitleClick and then
 * animates the selection through a FragmentContainerHelper. Assigning titleArray or adjustMode
 * rebuilds the titles, and bindViewPager hands the indicator and a ViewPager2 to ViewPager2Helper.
 */
package com.galtetro.poetry.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.util.ResourceHelper
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.LayoutUniversalIndicatorBinding
import com.galtetro.poetry.utils.ViewPager2Helper
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

class UniversalIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Declared before the init block, so the indicator view exists when initNavigator runs.
     */
    private val bindingView =
        DataBindingUtil.inflate<LayoutUniversalIndicatorBinding>(
            LayoutInflater.from(context),
            R.layout.layout_universal_indicator, this, true
        )

    /**
     * Set in initNavigator during construction; notifyDataChanged and the titleArray and
     * adjustMode setters depend on it.
     */
    private lateinit var commonNavigator: CommonNavigator

    /**
     * Assigning a new list refreshes the titles; adding to or removing from the current list in
     * place does not, until notifyDataChanged is called.
     */
    var titleArray = arrayListOf<String>()
        set(value) {
            field = value
            notifyDataChanged()
        }

    /**
     * Read only when a title view is created, so a change shows only after the titles are rebuilt,
     * for example by assigning titleArray.
     */
    var titleSize = 14f

    /**
     * In adjust mode the navigator splits its width among the titles instead of letting them
     * scroll; the setter applies the new value and rebuilds the titles.
     */
    var adjustMode = true
        set(value) {
            field = value
            commonNavigator.setAdjustMode(adjustMode)
            commonNavigator.notifyDataSetChanged()
        }

    var onTitleClick: ((Int) -> Unit)? = null

    init {
        initNavigator()
    }

    private fun initNavigator() {
        val fragmentContainerHelper = FragmentContainerHelper(bindingView.indicator)
        // An overshoot interpolator with tension 2 over 300 ms makes the indicator move slightly
        // past the selected tab before settling.
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2f))
        fragmentContainerHelper.setDuration(300)

        commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(adjustMode)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Read on each rebuild, so the count follows whatever titleArray holds at that
                // moment.
                return titleArray.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setColors(ResourceHelper.getColor(context, R.color.theme_color))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor =
                    ResourceHelper.getColor(context, R.color.color_hint)  // 未选中颜色
                titleView.selectedColor =
                    ResourceHelper.getColor(context, R.color.theme_color)  // 选中颜色
                titleView.text = titleArray[index]
                titleView.textSize = titleSize
                titleView.setOnClickListener {
                    onTitleClick?.invoke(index)
                    fragmentContainerHelper.handlePageSelected(index)
                }
                return titleView
            }
        })
        bindingView.indicator.navigator = commonNavigator
    }

    fun bindViewPager(viewPager: ViewPager2) {
        ViewPager2Helper.bind(bindingView.indicator, viewPager)
    }

    fun notifyDataChanged() {
        commonNavigator.adapter.notifyDataSetChanged()
    }

}
