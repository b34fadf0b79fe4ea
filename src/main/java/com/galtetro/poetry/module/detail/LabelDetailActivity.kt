/*
 * Shows a label's detail screen: the label text sits in a collapsing header above a two-page
 * ViewPager2 holding an article list and a rhesis list. Both lists are built through ARouter
 * routes and get the label's id as "labelId". isValidActivity fills the fragments list, and the
 * adapter, the title indicator and the page clicks all index that same order, so titles, fragments
 * and pages line up by position. A collapsing-toolbar tracker decides when the label also appears
 * in the navigation bar.
 */
package com.galtetro.poetry.module.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityDetailLabelBinding
import com.galtetro.poetry.entity.LabelEntity
import com.galtetro.poetry.utils.CollapsingToolbarLayoutState
import com.galtetro.poetry.utils.CollapsingToolbarStateTracker
import kotlin.jvm.JvmField

@Route(path="/sentence/detail/label")
class LabelDetailActivity : BaseBindingActivity<RelaViewModel, ActivityDetailLabelBinding>() {
    @JvmField
    @Autowired(name = "label")
    var label: LabelEntity? = null
    /**
     * Lazy because getString needs the activity's resources; index 0 titles the article page and
     * index 1 the rhesis page.
     */
    private val titles by lazy {
        mutableListOf(
            getString(R.string.label_article),
            getString(R.string.label_rhesis)
        )
    }
    private val fragments = ArrayList<Fragment>(2)

    override fun getLayoutResId(): Int {
        return R.layout.activity_detail_label
    }

    override fun isValidActivity(): Boolean {
        val articlesFragment = ARouter.getInstance().build("/sentence/fragment/article/list").
        withString("labelId", java.lang.String.valueOf(label?.id)).
        navigation() as Fragment
        fragments.add(articlesFragment)
        val rhesisFragment = ARouter.getInstance().build("/sentence/fragment/rhesis/list").
        withString("labelId", java.lang.String.valueOf(label?.id)).
        navigation() as Fragment
        fragments.add(rhesisFragment)
        return super.isValidActivity()
    }

    override fun initView() {
        bindingView.textView.text = label?.label
        // mutableListOf creates a java.util.ArrayList, so this cast succeeds.
        bindingView.indicator.titleArray = titles as java.util.ArrayList<String>
        bindingView.indicator.onTitleClick = { postion-> bindingView.viewPager.currentItem = postion }
        bindingView.indicator.titleSize = 14f
        bindingView.indicator.adjustMode = true
        bindingView.indicator.bindViewPager(bindingView.viewPager)
        bindingView.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        bindingView.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Hands the pager the prebuilt instances rather than creating new ones.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        val tracker = CollapsingToolbarStateTracker()
        // Only COLLAPSED shows the label as the title, while expanded and intermediate clear it; a
        // null label leaves the previous title in place.
        tracker.observeState(bindingView.appBar) { state ->
            when (state) {
                CollapsingToolbarLayoutState.EXPANDED -> {
                    //展开状态
                    bindingView.navigationBar.setTitle("")
                }
                CollapsingToolbarLayoutState.COLLAPSED -> {
                    //折叠状态
                    label?.label?.run {
                        bindingView.navigationBar.setTitle(this)
                    }
                }
                CollapsingToolbarLayoutState.INTERNEDIATE -> {
                    //中间状态
                    bindingView.navigationBar.setTitle("")
                }
                else -> {
                }
            }
        }
    }
}
