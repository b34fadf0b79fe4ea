package com.galtetro.poetry.module.detail

import lib.common.utils.core.CopyHelper
import lib.common.utils.core.HtmlUtils
import lib.common.utils.core.RouterParams
import lib.common.utils.core.ext.fromHtml
import lib.common.utils.core.toast.ToastUtils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baseui.loading.hideLoading
import com.galtetro.baseui.loading.showLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityDetailPoetryBinding
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.TranslateEntity
import com.galtetro.poetry.router.PageRouter
import com.galtetro.poetry.helper.TextSizeHelper
import com.galtetro.poetry.module.detail.viewmodel.PoetryDetailViewModel
import com.galtetro.poetry.module.tab.rhesis.dialog.CopyDialog

import java.util.ArrayList

@Route(path = "/sentence/detail/poetry")
class PoetryDetailActivity : BaseBindingActivity<PoetryDetailViewModel, ActivityDetailPoetryBinding>(),
    TextSizeHelper.TextSizeListener {

    override val layoutId = R.layout.activity_detail_poetry

    private var collected = false
    private var collectView: View? = null
    private var article: ArticleEntity? = null

    @Autowired(name = "articleId")
    @JvmField
    var articleId: String? = ""
    private var translateList: MutableList<TranslateEntity> = ArrayList()

    override fun beforeInit(): Boolean {
        // Registered here and removed in onDestroy, so the helper does not keep a finished
        // activity alive.
        TextSizeHelper.addListener(this)
        return super.beforeInit()
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        bindingView.titleBar.addMenuItem(R.drawable.ic_copy) {
            CopyDialog(this@PoetryDetailActivity) {
                CopyHelper.copyArticle(this@PoetryDetailActivity, article?.copyArticle)
            }
        }
        collectView = bindingView.titleBar.addMenuView(R.drawable.ic_collect) {
            // Until the article has loaded, tapping collect does nothing, since addCollect needs
            // the entity.
            article?.let {
                collected = if (collected) {
                    // Removal is keyed by articleId, while adding stores the loaded entity.
                    CollectDBManager.getInstance().removeCollect(SourceType.ARTICLE, articleId)
                    ToastUtils.show(getString(R.string.mine_collect_cancel))
                    false
                } else {
                    CollectDBManager.getInstance().addCollect(it)
                    ToastUtils.show(getString(R.string.mine_collect_success))
                    true
                }
                collectView?.isSelected = collected
            }

        }
        updateTextSizes()

        bindingView.indicator.run {
            setTitleArray(arrayListOf())
            // The position indexes translateList directly, so the titles passed to the indicator
            // must stay in the same order as that list.
            setOnTitleClick { position -> bindingView.tvTranslate.text = translateList[position].content?.fromHtml() }
            setAdjustMode(false)
        }
        // Runs before any data arrives, so the translation area starts hidden while the list is
        // empty.
        updateTranslation()

        // Show the poem title in the title bar once the page has scrolled past 300px
        bindingView.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY <= 300) {
                bindingView.titleBar.setTitle("")
            } else {
                bindingView.titleBar.setTitle(bindingView.tvTitle.text)
            }
        }
    }

    override fun initData() {
        showLoading()
        // Loading stays visible until articleLiveData emits, which calls hideLoading.
        viewModel.loadDetail(articleId)

        // Collected state comes from the local database, not from the loaded article, so the icon
        // can be correct before loading finishes.
        collected = CollectDBManager.getInstance().isCollected(SourceType.ARTICLE, articleId)
        collectView?.isSelected = collected
    }

    override fun onDestroy() {
        super.onDestroy()
        TextSizeHelper.removeListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initObserve() {
        viewModel.articleLiveData.observe(this) {
            hideLoading()
            bindingView.tvTitle.text = it.title
            // A dynasty "X" and author "Y" show as "[X]Y". An empty dynasty shows only the author.
            bindingView.tvAuthor.text = formatDynasty(it.dynasty) + it.author
            bindingView.tvContent.text = it.content?.fromHtml()
            article = it
        }
        viewModel.authorLiveData.observe(this) {
            if (!TextUtils.isEmpty(it.content)) {
                bindingView.tvAuthorTitle.text = getString(R.string.detail_translate)
                bindingView.tvAuthorTitle.textSize = 15.0f
                bindingView.tvAuthorDetail.text = HtmlUtils.fromHtml(it.content)
                bindingView.tvAuthorMore.text = "${getString(R.string.detail_desc)}>"
                bindingView.tvAuthorMore.setOnClickListener { _ ->
                    PageRouter.navigate(this, "/sentence/detail/author", RouterParams().apply { put("authorId", it.id) })
                }
            } else {
                // Without author content the whole author section is hidden, not left blank.
                gone(bindingView.tvAuthorMore, bindingView.tvAuthorTitle, bindingView.tvAuthorDetail)
            }
        }
        viewModel.translateLiveData.observe(this) {
            // Entries with empty content are dropped so the tab titles and list indices stay
            // aligned with what can be shown.
            translateList = it.filter { entity ->
                !TextUtils.isEmpty(entity.content)
            } as MutableList<TranslateEntity>
            bindingView.indicator.setTitleArray(translateList.map { title -> title.title })
            // Re-runs the visibility check now that the filtered list is known. It also shows the
            // first entry.
            updateTranslation()
        }
    }

    private fun updateTextSizes() {
        bindingView.tvTitle.textSize = TextSizeHelper.titleSize().toFloat()
        bindingView.tvAuthor.textSize = TextSizeHelper.authorSize().toFloat()
        bindingView.tvContent.textSize = TextSizeHelper.contentSize().toFloat()
        bindingView.tvAuthorDetail.textSize = TextSizeHelper.descSize().toFloat()
        bindingView.tvTranslate.textSize = TextSizeHelper.descSize().toFloat()
    }

    private fun updateTranslation() {
        if (translateList.isEmpty()) {
            bindingView.indicator.visibility = View.GONE
            bindingView.tvTranslate.visibility = View.GONE
        } else {
            bindingView.indicator.visibility = View.VISIBLE
            bindingView.tvTranslate.visibility = View.VISIBLE
            // The first translation is shown by default, matching the initial indicator tab.
            bindingView.tvTranslate.text = translateList[0].content?.fromHtml()
        }
    }

    private fun formatDynasty(dynasty: String?): String {
        // Null and empty strings both give "", so no empty brackets appear.
        return when (TextUtils.isEmpty(dynasty)) {
            true -> ""
            else -> "[$dynasty]"
        }
    }

    /**
     * Re-applies every size when the shared setting changes while this page is open.
     */
    override fun onTextSizeChanged() {
        updateTextSizes()
    }

}
