package com.galtetro.poetry.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Lets a ViewPager2 drive a MagicIndicator: the pager's scroll, selection and scroll state are
 * handed to the indicator as they happen.
 */
object ViewPager2Helper {

    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // Each call registers another callback, so binding the same pager twice forwards every
        // event twice. Nothing here unregisters the callback.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
