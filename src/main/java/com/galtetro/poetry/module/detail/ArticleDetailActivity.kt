/*
 * Shows one article screen. The id comes in through router injection, initData asks the view model
 * to load it, and onDataReady observes three LiveData streams (article, author, translations),
 * each handled by a method that fills views. The collected flag is read from CollectDBManager in
 * initData and flipped by the title-bar button, whose isSelected mirrors it. Text sizes come from
 * TextSizeHelper and are reapplied on each change notice; the listener is added in isValidActivity
 * and removed in onDestroy.
 */
package com.galtetro.poetry.module.detail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import app.text.html.toSpanned
import app.util.ClipboardUtils
import app.util.Params
import app.util.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baseui.loading.showEmbeddedLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityDetailPoetryBinding
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.TranslateEntity
import com.galtetro.poetry.format.quote
import com.galtetro.poetry.helper.TextSizeHelper
import com.galtetro.poetry.module.detail.viewmodel.ArticleDetailViewModel
import com.galtetro.poetry.module.tab.rhesis.dialog.RhesisMenuDialog
import com.galtetro.poetry.navigation.Router

@Route(path = "/sentence/detail/article")
@SuppressLint("SetTextI18n")
class ArticleDetailActivity : BaseBindingActivity<ArticleDetailViewModel, ActivityDetailPoetryBinding>(),
    TextSizeHelper.TextSizeListener {

    // autowired
    @Autowired(name = "articleId")
    @JvmField
    var articleId: String? = ""

    // data
    private var translations: List<TranslateEntity> = emptyList()

    /**
     * Mirrors whether this article is in the collect database; toggleCollect reads it to choose
     * between delete and add, then flips it.
     */
    private var collected: Boolean = false

    /**
     * Null until handleArticle gets data; while null, toggleCollect returns early and the copy
     * action passes null to copyAndToast.
     */
    private var article: ArticleEntity? = null

    // view
    private var collectButton: View? = null


    override fun getLayoutResId(): Int {
        return R.layout.activity_detail_poetry
    }

    /**
     * The listener is added before the base check runs, so it is registered whatever that check
     * returns.
     */
    override fun isValidActivity(): Boolean {
        // add textSize listener
        TextSizeHelper.addListener(this)
        return super.isValidActivity()
    }

    override fun initView() {
        bindingView.titleBar.setRightIcon1(R.mipmap.ic_menu) {
            showActionDialog(it)
        }
        // The returned view is kept so the collected state can later be shown through isSelected.
        collectButton = bindingView.titleBar.setRightIcon2(R.drawable.bg_selector_collect) {
            toggleCollect(it)
        }

        // text size
        updateTextSizes()

        // translation indicator
        bindingView.indicator.apply {
            // Starts with no titles; handleTranslations fills them once translations arrive.
            titleArray = ArrayList<String>()
            // it is the clicked index into translations, the same filtered list the titles were
            // mapped from, so positions line up.
            onTitleClick = {
                val content = translations[it].content
                bindingView.tvTranslate.text = content?.toSpanned()
            }
            adjustMode = false
        }

        // While translations is still empty this hides both the indicator and the translation
        // text.
        updateTranslationView()

        bindingView.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
    }

    /**
     * Opens the author screen, passing the id under "authorId", the key AuthorDetailActivity's
     * injector reads.
     */
    private fun openAuthorDetail(
        authorEntity: AuthorEntity,
        view: View
    ) {
        val params = Params().apply {
            put("authorId", authorEntity.id)
        }
        Router.navigate(this, "/sentence/detail/author", params)
    }

    private fun showActionDialog(view: View) {
        // The callback reads article when it runs, so it copies whatever has loaded by then.
        RhesisMenuDialog(this) {
            ClipboardUtils.copyAndToast(this, article?.getCopyArticle())
        }
    }

    private fun toggleCollect(view: View) {
        // Taps are ignored until handleArticle has stored the entity, since addCollect needs it.
        val currentArticle = article ?: return

        // Removal is keyed by SourceType.ARTICLE and articleId, matching the lookup in initData,
        // while adding passes the whole entity.
        collected = if (collected) {
            CollectDBManager.getInstance().deleteCollect(SourceType.ARTICLE, articleId)
            ToastUtils.show(getString(R.string.uncollect_success))
            false
        } else {
            CollectDBManager.getInstance().addCollect(currentArticle)
            ToastUtils.show(getString(R.string.collect_success))
            true
        }
        collectButton?.isSelected = collected
    }

    private fun onScrollChanged(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Example: at scrollY 300 the title is cleared; at 301 the bar shows tvTitle's text.
        if (scrollY <= 300) {
            bindingView.titleBar.setTitle("")
        } else {
            bindingView.titleBar.setTitle(bindingView.tvTitle.text)
        }
    }

    private fun updateTranslationView() {
        if (translations.isEmpty()) {
            bindingView.indicator.visibility = View.GONE
            bindingView.tvTranslate.visibility = View.GONE
        } else {
            bindingView.indicator.visibility = View.VISIBLE
            bindingView.tvTranslate.visibility = View.VISIBLE
            // The first translation is shown by default; indicator clicks swap in the others.
            val firstTranslation = translations[0]
            bindingView.tvTranslate.text = firstTranslation.content?.toSpanned()
        }
    }

    override fun initData() {
        // Loading stays shown until handleArticle receives a non-null article and calls
        // hideLoading.
        showEmbeddedLoading()
        viewModel.loadArticle(articleId)
        // A null articleId is looked up as an empty string.
        collected = CollectDBManager.getInstance().isCollected(SourceType.ARTICLE, articleId ?: "")
        // If collectButton has not been set yet, only the flag is updated here.
        collectButton?.isSelected = collected
    }

    override fun onDestroy() {
        super.onDestroy()
        TextSizeHelper.removeListener(this)
    }

    override fun onDataReady() {
        // Each handler returns early on null values, so a null emission leaves the views as they
        // were.
        viewModel.getArticleLiveData().observe(this) { handleArticle(it) }
        viewModel.getAuthorLiveData().observe(this) { handleAuthor(it) }
        viewModel.getTranslatesLiveData().observe(this) { handleTranslations(it) }
    }

    private fun handleTranslations(list: ArrayList<TranslateEntity>?) {
        if (list == null) return
        // Entries with null or empty content are dropped, so they get no tab; e.g. three entries
        // where one has empty content yield two titles.
        translations = list.filter { !TextUtils.isEmpty(it.content) }
        // Titles are rebuilt from the filtered list so tab index i matches translations[i].
        bindingView.indicator.titleArray = translations.map { it.title } as ArrayList<String>
        updateTranslationView()
    }

    private fun handleArticle(data: ArticleEntity?) {
        if (data == null) return
        hideLoading()
        bindingView.tvTitle.text = data.title
        // The dynasty, formatted by quote, is placed before the author name.
        bindingView.tvAuthor.text = quote(data.dynasty) + data.author
        bindingView.tvContent.text = data.content?.toSpanned()
        // Stored last; from here on, toggleCollect and the copy action can use it.
        article = data
    }

    private fun handleAuthor(data: AuthorEntity?) {
        if (data == null) return
        // With no profile text, the title, detail and "more" views are all passed to hideViews
        // instead of showing an empty section.
        if (!TextUtils.isEmpty(data.content)) {
            bindingView.tvAuthorTitle.text = getString(R.string.simple_profile)
            bindingView.tvAuthorTitle.textSize = 15F
            bindingView.tvAuthorDetail.text = data.content?.toSpanned()
            bindingView.tvAuthorMore.text = getString(R.string.look_detail) + ">"
            // setOnClickListener replaces any earlier listener, so the link always opens the most
            // recent author.
            bindingView.tvAuthorMore.setOnClickListener {
                openAuthorDetail(data, it)
            }
        } else {
            hideViews(bindingView.tvAuthorMore, bindingView.tvAuthorTitle, bindingView.tvAuthorDetail)
        }
    }

    override fun onTextSizeChanged() {
        updateTextSizes()
    }

    /**
     * The author detail and the translation share the subtitle size.
     */
    fun updateTextSizes() {
        bindingView.tvTitle.textSize = TextSizeHelper.getTitleTextSize()
        bindingView.tvAuthor.textSize = TextSizeHelper.getAuthorTextSize()
        bindingView.tvContent.textSize = TextSizeHelper.getContentTextSize()
        bindingView.tvAuthorDetail.textSize = TextSizeHelper.getSubtitleTextSize()
        bindingView.tvTranslate.textSize = TextSizeHelper.getSubtitleTextSize()
    }
}
