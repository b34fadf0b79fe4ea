/*
 * Shows one author's profile above a two-page pager holding that author's article list and rhesis
 * list, both fragments obtained by route with the same authorId. The id comes in through router
 * injection, initData asks ArticleDetailViewModel to load the author, and onDataReady sends each
 * non-null result to handleAuthor, which stores it and fills the header. The collect button
 * toggles a database entry for the author once it has loaded, and the title bar shows the author's
 * name only while the app bar is collapsed.
 */
package com.galtetro.poetry.module.detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityDetailAuthorBinding
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.module.detail.viewmodel.ArticleDetailViewModel
import com.galtetro.poetry.utils.CollapsingToolbarLayoutState
import com.galtetro.poetry.utils.CollapsingToolbarStateTracker
import app.text.html.toSpanned

@Route(path = "/sentence/detail/author")
class AuthorDetailActivity : BaseBindingActivity<ArticleDetailViewModel, ActivityDetailAuthorBinding>() {

    // autowired
    @JvmField
    @Autowired(name = "authorId")
    var authorId: String? = ""


    private var collectButton: View? = null

    private var collected: Boolean = false

    /**
     * Set only by handleAuthor; the collapse handler and toggleCollect check isInitialized because
     * either can run before data arrives.
     */
    private lateinit var author: AuthorEntity

    /**
     * Order matches fragments: index 0 is articles and index 1 is rhesis, so tab clicks and pager
     * positions refer to the same page.
     */
    private val titles: List<String> by lazy {
        mutableListOf(
            getString(R.string.articles),
            getString(R.string.rhesis)
        )
    }

    /**
     * Filled in isValidActivity; the pager adapter reads it by position.
     */
    private var fragments: ArrayList<Fragment> = ArrayList(2)

    override fun getLayoutResId(): Int {
        return R.layout.activity_detail_author
    }

    /**
     * Both fragments get whatever authorId holds at this point, before the base check runs.
     */
    override fun isValidActivity(): Boolean {
        fragments.add(
            ARouter.getInstance()
                .build("/sentence/fragment/article/list")
                .withString("authorId", authorId)
                .navigation() as Fragment
        )
        fragments.add(
            ARouter.getInstance()
                .build("/sentence/fragment/rhesis/list")
                .withString("authorId", authorId)
                .navigation() as Fragment
        )
        return super.isValidActivity()
    }

    override fun initView() {
        collectButton = bindingView.titleBar.setRightIcon1(R.drawable.bg_selector_collect) {
            toggleCollect(it)
        }

        // title_indicator
        bindingView.indicator.apply {
            titleArray = titles as ArrayList<String>
            onTitleClick = {
                bindingView.viewPager.currentItem = it
            }
            titleSize = 14F
            adjustMode = true
            bindViewPager(bindingView.viewPager)
        }

        // view_pager
        bindingView.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Pages come from the prebuilt list instead of being created per call, so each position
        // always maps to the same fragment instance.
        bindingView.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }

        // collapsing toolbar layout
        CollapsingToolbarStateTracker().observeState(bindingView.appBar) {
            when (it) {
                CollapsingToolbarLayoutState.EXPANDED -> {
                    bindingView.titleBar.setTitle("")
                }

                CollapsingToolbarLayoutState.COLLAPSED -> {
                    // The name appears only once handleAuthor has run and the name is non-null;
                    // otherwise the current title stays.
                    if (this::author.isInitialized) {
                        author.name?.let { name -> bindingView.titleBar.setTitle(name) }
                    }
                }

                // Expanded and intermediate states both clear the title, so the name shows only
                // when collapsed.
                CollapsingToolbarLayoutState.INTERNEDIATE -> {
                    bindingView.titleBar.setTitle("")
                }

                else -> {
                }
            }
        }

    }

    override fun initData() {
        viewModel.loadAuthor(authorId)
        // A null authorId is looked up as an empty string.
        collected = CollectDBManager.getInstance().isCollected(SourceType.AUTHOR, authorId ?: "")
        collectButton?.isSelected = collected
    }

    override fun onDataReady() {
        viewModel.getAuthorLiveData().observe(this) {
            handleAuthor(it)
        }
    }

    private fun handleAuthor(data: AuthorEntity?) {
        if (data == null) return
        // Storing the entity is what enables toggleCollect and the collapsed-title handler.
        author = data
        bindingView.tvName.text = data.name
        bindingView.tvDynasty.text = data.dynasty
        bindingView.tvContent.text = data.content?.toSpanned()
    }

    private fun toggleCollect(view: View) {
        // Taps before the author loads are ignored, since addCollect needs the entity.
        if (!::author.isInitialized) return

        collected = if (collected) {
            // Removal is keyed by SourceType.AUTHOR and authorId, matching the lookup in initData.
            CollectDBManager.getInstance().deleteCollect(SourceType.AUTHOR, authorId)
            ToastUtils.show(getString(R.string.uncollect_success))
            false
        } else {
            CollectDBManager.getInstance().addCollect(author)
            ToastUtils.show(getString(R.string.collect_success))
            true
        }

        collectButton?.isSelected = collected
    }
}
