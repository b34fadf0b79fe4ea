/*
 * Shows one poem's detail page: title, author with dynasty, content, an author summary and a
 * switchable set of translations, with copy and collect actions in the title bar. initView wires
 * the title bar, indicator and scroll listener. initData starts loading by articleId and reads the
 * collect state from the local database. onDataReady observes the view model's article, author and
 * translates data and fills the views as each arrives. The activity registers with TextSizeHelper
 * in isValidActivity, removes itself in onDestroy, and re-applies text sizes on each change.
 */
package com.galtetro.poetry.module.detail

import app.util.ClipboardUtils
import app.util.Params
import app.text.html.toSpanned
import app.util.toast.ToastUtils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baseui.loading.showEmbeddedLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityDetailPoetryBinding
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.TranslateEntity
import com.galtetro.poetry.navigation.Router
import com.galtetro.poetry.helper.TextSizeHelper
import com.galtetro.poetry.module.detail.viewmodel.PoetryDetailViewModel
import com.galtetro.poetry.module.tab.rhesis.dialog.RhesisMenuDialog

import java.util.ArrayList

@Route(path = "/sentence/detail/poetry")
class PoetryDetailActivity : BaseBindingActivity<PoetryDetailViewModel, ActivityDetailPoetryBinding>(),
    TextSizeHelper.TextSizeListener {

    override fun getLayoutResId() = R.layout.activity_detail_poetry

    /**
     * Whether this article is in the collect database; initData reads it and the collect icon
     * toggles it.
     */
    private var collected = false
    /**
     * The second title-bar icon, whose selected state displays collected.
     */
    private var collectView: View? = null
    /**
     * Stays null until the article observer fires, so the collect action does nothing before the
     * data loads.
     */
    private var article: ArticleEntity? = null

    @Autowired(name = "articleId")
    @JvmField
    var articleId: String? = ""
    /**
     * Holds only translations with non-empty content, so indicator position i always maps to
     * translateList[i].
     */
    private var translateList: MutableList<TranslateEntity> = ArrayList()

    override fun isValidActivity(): Boolean {
        // Paired with removeListener in onDestroy so size changes stop reaching a destroyed page.
        TextSizeHelper.addListener(this)
        return super.isValidActivity()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingView.titleBar.setRightIcon1(R.drawable.ic_copy) {
            RhesisMenuDialog(this@PoetryDetailActivity) {
                ClipboardUtils.copyAndToast(this@PoetryDetailActivity, article?.getCopyArticle())
            }
        }
        collectView = bindingView.titleBar.setRightIcon2(R.drawable.ic_collect) {
            article?.let {
                // Removes by articleId under SourceType.ARTICLE when already collected, otherwise
                // adds the whole article entity; collected then takes the new state.
                collected = if (collected) {
                    CollectDBManager.getInstance().deleteCollect(SourceType.ARTICLE, articleId)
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
        // Applies the current sizes once, since onTextSizeChanged only fires on later changes.
        updateTextSizes()

        bindingView.indicator.run {
            // Starts with no titles; the translates observer fills them, and a tap on position i
            // shows translation i.
            titleArray = arrayListOf()
            onTitleClick = { position -> bindingView.tvTranslate.text = translateList[position].content?.toSpanned() }
            adjustMode = false
        }
        // Hides the translation area until non-empty translations arrive.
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
        showEmbeddedLoading()
        // A null articleId is sent as an empty string.
        viewModel.loadArticle(articleId ?: "")

        collected = CollectDBManager.getInstance().isCollected(SourceType.ARTICLE, articleId ?: "")
        // This has no visible effect if collectView has not been set by initView yet.
        collectView?.isSelected = collected
    }

    override fun onDestroy() {
        super.onDestroy()
        TextSizeHelper.removeListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onDataReady() {
        viewModel.article.observe(this) {
            // Loading stays visible until the article itself arrives, whatever the author or
            // translation data do.
            hideLoading()
            bindingView.tvTitle.text = it.title
            // For example, dynasty "Tang" and author "Du Fu" give "[Tang]Du Fu"; an empty dynasty
            // gives just "Du Fu".
            bindingView.tvAuthor.text = formatDynasty(it.dynasty) + it.author
            bindingView.tvContent.text = it.content?.toSpanned()
            article = it
        }
        viewModel.author.observe(this) {
            // An author with empty content hides the title, detail and "more" link instead of
            // showing blank views.
            if (!TextUtils.isEmpty(it.content)) {
                bindingView.tvAuthorTitle.text = getString(R.string.detail_translate)
                bindingView.tvAuthorTitle.textSize = 15.0f
                bindingView.tvAuthorDetail.text = it.content?.toSpanned()
                bindingView.tvAuthorMore.text = "${getString(R.string.detail_desc)}>"
                // The click lambda ignores its view argument, so `it` here is still the author,
                // and its id is passed as authorId.
                bindingView.tvAuthorMore.setOnClickListener { _ ->
                    Router.navigate(this, "/sentence/detail/author", Params().apply { put("authorId", it.id) })
                }
            } else {
                hideViews(bindingView.tvAuthorMore, bindingView.tvAuthorTitle, bindingView.tvAuthorDetail)
            }
        }
        viewModel.translates.observe(this) {
            // Drops translations with empty content before the titles are built, so titles and
            // list entries line up one to one.
            translateList = it.filter { entity ->
                !TextUtils.isEmpty(entity.content)
            } as MutableList<TranslateEntity>
            // A missing title becomes an empty string, so each kept translation still keeps its
            // indicator slot.
            bindingView.indicator.titleArray = ArrayList(translateList.map { title -> title.title ?: "" })
            // Resets the shown text to the first translation each time new data arrives.
            updateTranslation()
        }
    }

    private fun updateTextSizes() {
        bindingView.tvTitle.textSize = TextSizeHelper.getTitleTextSize().toFloat()
        bindingView.tvAuthor.textSize = TextSizeHelper.getAuthorTextSize().toFloat()
        bindingView.tvContent.textSize = TextSizeHelper.getContentTextSize().toFloat()
        bindingView.tvAuthorDetail.textSize = TextSizeHelper.getSubtitleTextSize().toFloat()
        bindingView.tvTranslate.textSize = TextSizeHelper.getSubtitleTextSize().toFloat()
    }

    /**
     * With at least one translation, the text shows entry 0 until the user picks another title.
     */
    private fun updateTranslation() {
        if (translateList.isEmpty()) {
            bindingView.indicator.visibility = View.GONE
            bindingView.tvTranslate.visibility = View.GONE
        } else {
            bindingView.indicator.visibility = View.VISIBLE
            bindingView.tvTranslate.visibility = View.VISIBLE
            bindingView.tvTranslate.text = translateList[0].content?.toSpanned()
        }
    }

    /**
     * Null and empty both yield "", so no empty brackets appear before the author name.
     */
    private fun formatDynasty(dynasty: String?): String {
        return when (TextUtils.isEmpty(dynasty)) {
            true -> ""
            else -> "[$dynasty]"
        }
    }

    override fun onTextSizeChanged() {
        updateTextSizes()
    }

}
