/*
 * Shows the keyword as the title and places one search-result fragment, chosen by searchType, into
 * the fragment container with a fade. The fragment is built from an ARouter path and receives the
 * keyword under "keyword".
 */
package com.galtetro.poetry.module.search

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivitySearchListBinding
import kotlin.jvm.JvmField

@Route(path = "/sentence/search/activity/list")
class SearchListActivity : BaseBindingActivity<SearchViewModel, ActivitySearchListBinding>() {
    /**
     * 关键字
     */
    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = ""

    /**
     * 搜索类型
     */
    @JvmField
    @Autowired(name = "searchType")
    var searchType: Int = 3

    override fun getLayoutResId(): Int =
        R.layout.activity_search_list

    override fun initView() {
        bindingView.navigationBar.setTitle(keyword)
        // 初始化动画
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        // The navigation result is cast to Fragment, so the path must resolve to a fragment.
        val fragment = ARouter.getInstance().build(fragmentPath)
            .withString("keyword", keyword)
            .navigation() as Fragment
        transaction.replace(R.id.fragment, fragment)
        // Commits even after state has been saved, so the change can be lost when state is
        // restored.
        transaction.commitAllowingStateLoss()
    }

    private val fragmentPath: String
        get() = when(searchType) {
            1 -> {
                "/sentence/search/fragment/author"
            }
            2 -> {
                "/sentence/search/fragment/rhesis"
            }
            else -> {
                "/sentence/search/fragment/article"
            }
        }

}
