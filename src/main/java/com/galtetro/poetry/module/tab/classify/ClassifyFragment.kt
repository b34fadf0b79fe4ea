/*
 * Hosts three classification pages, for labels, articles and authors, in a ViewPager2 under a
 * MagicIndicator tab bar, with a search icon in the navigation bar. Each page fragment is created
 * through ARouter from its route path and appended in isActivityRequired. initView builds the tab
 * titles and the pager adapter over that list, so the list must be filled before the pager asks
 * for pages. Tab titles and fragments are matched by index, so the string at position i names the
 * page at position i. User swipes are disabled, so pages change only through title clicks.
 */
package com.galtetro.poetry.module.tab.classify

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.ResourceHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentTabClassifyBinding
import com.galtetro.poetry.navigation.Router
import com.galtetro.poetry.utils.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

@Route(path = "/sentence/tab/fragment/classify")
class ClassifyFragment : BaseBindingFragment<RelaViewModel, FragmentTabClassifyBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_tab_classify

    /**
     * Lazy so that the string resources are resolved only on first use, once the fragment is
     * attached.
     */
    private val titles: List<String> by lazy {
        listOf(getString(R.string.label_classify), getString(R.string.article_classify), getString(R.string.author_classify))
    }
    /**
     * Order must match titles: label, article, author.
     */
    private var fragments = mutableListOf<Fragment>()

    override fun isActivityRequired(): Boolean {
        fragments.add(createRouteFragment("/sentence/tab/fragment/classify/label/list"))
        fragments.add(createRouteFragment("/sentence/tab/fragment/classify/article/list"))
        fragments.add(createRouteFragment("/sentence/tab/fragment/classify/author/list"))
        return super.isActivityRequired()
    }

    private fun createRouteFragment(path : String): Fragment {
        // ARouter resolves the route to a new instance of the annotated fragment class; the cast
        // assumes each path points at a Fragment.
        return ARouter.getInstance().build(path).navigation() as Fragment
    }

    private fun getTitleList(): List<String> {
        return titles
    }

    override fun initView() {
        bindingView.navigationBar.setBackIconVisibility(false)
        bindingView.navigationBar.setRightIcon1(R.drawable.icon_navbar_search) {
            Router.navigate(activity, "/sentence/search/activity")
        }

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from titles while the page count comes from fragments; both hold
            // three entries, which keeps tab i tied to page i.
            override fun getCount() = getTitleList().size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // The line is as thick as the gap between two dimension resources, and a
                    // radius of half that thickness rounds both ends fully.
                    val lineHeight = resources.getDimension(R.dimen.dp_17) - resources.getDimension(R.dimen.dp_13)
                    setLineHeight(lineHeight) // 内容高度
                    setRoundRadius(lineHeight / 2)
                    yOffset = resources.getDimension(R.dimen.dp_4) // 向下偏移量
                    setColors(ResourceHelper.getColor(context, R.color.white))
                }
            }

            override fun getTitleView(context: Context, pos: Int): IPagerTitleView {
                return ClipPagerTitleView(context).apply {
                    text = getTitleList()[pos]
                    setTextColor(ResourceHelper.getColor(context, R.color.white))
                    setClipColor(Color.WHITE)
                    setOnClickListener {
                        // Because swiping is turned off below, this click is the only direct way
                        // to change the page.
                        bindingView.viewPager.setCurrentItem(pos)
                    }
                }
            }
        }
        bindingView.indicator.navigator = commonNavigator
        bindingView.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        bindingView.viewPager.isUserInputEnabled = false
        // FragmentStateAdapter(this) uses this fragment's child fragment manager and lifecycle;
        // createFragment hands back the instance already built in isActivityRequired rather than
        // creating a new one.
        bindingView.viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Links pager page changes with the indicator's selected tab.
        ViewPager2Helper.bind(bindingView.indicator, bindingView.viewPager)
    }
}
