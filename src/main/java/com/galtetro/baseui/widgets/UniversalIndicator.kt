/*
 * Wraps a MagicIndicator in a FrameLayout and gives it a CommonNavigator whose adapter reads
 * titles, the colour and font fields and the two factory lambdas each time it builds views.
 * Assigning titles or adjustMode calls commonNavigator.l(), and so does notifyDataChanged; changes
 * to colours, font size or factories only show after one of these. Tapping a default title reports
 * its index through onTitleClick and passes it to fragmentContainerHelper.h.
 */
package com.galtetro.baseui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import app.util.ResourceHelper
import com.galtetro.baseui.R
import com.galtetro.baseui.databinding.LayoutUniversalIndicatorBinding
import net.lucode.hackware.magicindicator.a
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.d.b_2

/**
 * MagicIndicator封装
 */
class UniversalIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val layoutBinding: LayoutUniversalIndicatorBinding
    /**
     * The setter runs only on reassignment; after changing the list in place, call
     * notifyDataChanged.
     */
    var titles = ArrayList<String>()
        set(value) {
            field = value
            notifyDataChanged()
        }

    /**
     * Only the default title views call this; views from pageTitleView get no click handling here.
     */
    var onTitleClick: ((index: Int) -> Unit)? = null

    var adjustMode = true
        set(value) {
            field = value
            commonNavigator.adjustMode = adjustMode
            commonNavigator.l()
        }
    var titleFontSize = 14f

    @ColorInt
    var titleNormalColor = ResourceHelper.getColor(context, R.color.c_333333)

    @ColorInt
    var titleSelectedColor = ResourceHelper.getColor(context, R.color.colorPrimary)

    /**
     * A non-null factory replaces the default view entirely, so the colour, font size and click
     * settings are not applied to what it returns.
     */
    var pageTitleView: ((context: Context, index: Int) -> d)? = null
    var pageIndicator: ((context: Context) -> c_2)? = null

    private lateinit var commonNavigator: CommonNavigator

    init {
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_universal_indicator, this, true)
        // Runs after layoutBinding is set, because initNavigator reads
        // layoutBinding.magicIndicator.
        initNavigator()
    }

    private fun initNavigator() {
        val fragmentContainerHelper = a(layoutBinding.magicIndicator)
        fragmentContainerHelper.k(OvershootInterpolator(2f))
        fragmentContainerHelper.j(300)
        commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(object : net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a() {

            // The tab count follows titles, so an empty list gives no tabs.
            override fun a(): Int {
                return titles.size
            }

            // When pageIndicator is null, it falls back to a LinePagerIndicator in MODE_EXACTLY,
            // drawn in titleSelectedColor.
            override fun b(context: Context): c_2 = this@UniversalIndicator.pageIndicator?.invoke(context) ?: LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = b_2.a(context, 10.0).toFloat()
                roundRadius = b_2.a(context, 10.0).toFloat()
                setColors(this@UniversalIndicator.titleSelectedColor)
            }


            override fun c(context: Context, index: Int): d =
                    this@UniversalIndicator.pageTitleView?.invoke(context, index) ?: ColorTransitionPagerTitleView(context).apply {
                        normalColor = this@UniversalIndicator.titleNormalColor
                        selectedColor = this@UniversalIndicator.titleSelectedColor
                        // index stays below titles.size only if titles has not changed since the
                        // last refresh.
                        text = titles[index]
                        textSize = this@UniversalIndicator.titleFontSize
                        // The lambda captures this view's index, so each title reports its own
                        // position.
                        setOnClickListener {
                            onTitleClick?.invoke(index)
                            fragmentContainerHelper.h(index)
                        }
                    }

        })
        // Attaching the navigator here means the adapter is already in place when the indicator
        // first lays out.
        layoutBinding.magicIndicator.navigator = commonNavigator
    }

    fun notifyDataChanged() {
        commonNavigator.l()
    }
}
