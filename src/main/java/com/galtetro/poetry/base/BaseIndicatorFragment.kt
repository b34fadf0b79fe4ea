/*
 * Subclasses give the pages, their tab titles and whether the tab strip shows. initView builds the
 * pager adapter over those pages and wires the strip to it: clicking a title sets the pager's
 * current item, and bindViewPager is handed the same pager after the adapter is set.
 */
package com.galtetro.poetry.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentBaseNavigatorBinding

/**
 * 标题栏 + 指示器 + ViewPager2 的Fragment基类
 */
abstract class BaseIndicatorFragment<VM : RelaViewModel> : BaseBindingFragment<VM, FragmentBaseNavigatorBinding>() {

    /**
     * 是否显示指示器
     */
    abstract fun showIndicator(): Boolean

    /**
     * 指示器标题，顺序与[createFragments]一致
     */
    abstract fun createTitles(): ArrayList<String>

    abstract fun createFragments(): ArrayList<Fragment>

    override fun getLayoutId(): Int = R.layout.fragment_base_navigator

    override fun initView() {
        // createFragments runs once per initView; the adapter hands back these same instances by
        // position rather than creating new ones.
        val fragments = createFragments()
        bindingView.indicator.apply {
            titleArray = createTitles()
            onTitleClick = {
                bindingView.viewPager.currentItem = it
            }
            // GONE hides the strip without leaving space for it.
            visibility = if (showIndicator()) View.VISIBLE else View.GONE
        }
        bindingView.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        bindingView.indicator.bindViewPager(bindingView.viewPager)
    }
}
