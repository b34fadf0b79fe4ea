/*
 * Shows a paged list of articles filtered by a label id and an author id, with pull-to-refresh and
 * load-more, and an optional filter bar that picks those ids from sectioned dialogs. Requests go
 * out through the view model, and the observers registered in onDataReady route the replies to
 * onArticlesLoaded, showLabelDialog and showAuthorDialog. The page counter and the refreshing flag
 * are set before each loadData call, and refreshing decides whether the next reply replaces or
 * extends the list. Tapping a filter only requests its options; the dialog opens when the matching
 * observer fires.
 */
package com.galtetro.poetry.module.tab.classify

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ResourceHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baseui.loading.showEmbeddedLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentClassifyPoetryBinding
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.CommonSectionEntity
import com.galtetro.poetry.entity.LabelEntity
import com.galtetro.poetry.module.tab.classify.adapter.ArticleAdapter
import com.galtetro.poetry.module.tab.classify.selectparam.SelectParamDialog
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.poetry.view.EmptyViewFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmField

@Route(path = "/sentence/tab/fragment/classify/poety/list")
class PoetryListFragment : BaseBindingFragment<ClassifyViewModel, FragmentClassifyPoetryBinding>() {

    /**
     * Route argument sent with every article request; the label dialog overwrites it with the
     * chosen label's id.
     */
    @Autowired(name = "labelId")
    @JvmField
    var labelId: String = ""

    @Autowired(name = "authorId")
    @JvmField
    var authorId: String = ""

    /**
     * Read once in initView to show and wire the filter bar or to hide it.
     */
    @Autowired(name = "showSelectParam")
    @JvmField
    var showSelectParam: Boolean = true

    private val adapter: ArticleAdapter = ArticleAdapter()
    /**
     * True means the next reply replaces the list and false means it is appended; refresh,
     * load-more and both dialog selections set it.
     */
    private var refreshing: Boolean = true
    /**
     * Rows gathered across pages; the adapter receives this same list after every reply.
     */
    private val articles: ArrayList<ArticleEntity> = arrayListOf<ArticleEntity>()
    /**
     * Page sent to loadArticles: load-more increments it, while refresh and a new filter reset it
     * to 1.
     */
    private var page = 1

    @SuppressLint("SetTextI18n")
    private fun initFilterViews() {
        bindingView.tvLabelTitle.text = getString(R.string.classify)+":"
        bindingView.tvAuthorTitle.text = getString(R.string.author)+":"
        bindingView.tvLabel.run {
            text = getString(R.string.textSelectLabelHint)
            setOnClickListener { v ->
                onLabelClick(v)
            }
        }
        bindingView.tvAuthor.run {
            text = getString(R.string.textSelectAuthorHint)
            setOnClickListener { v ->
                onAuthorClick(v)
            }
        }
    }

    private fun onAuthorClick(v: View) {
        // Only starts the request; showAuthorDialog runs when the authors observer receives the
        // result.
        viewModel.loadAuthors()
    }

    private fun onLabelClick(v: View) {
        viewModel.loadLabels()
    }

    private fun onArticlesLoaded(articleRes: List<ArticleEntity>?) {
        hideLoading()
        // For example, a refresh whose page 1 returns 10 rows leaves 10, and a load-more whose
        // page 2 returns 10 more leaves 20.
        if (refreshing) {
            articles.clear()
        }
        // A null reply adds nothing but still stops both spinners below.
        articles.addAll(articleRes ?: emptyList())
        adapter.setList(articles)
        // Turned on only after a reply arrives, so the empty view cannot appear before the first
        // load finishes.
        adapter.isUseEmpty = true
        // Both finish calls run whichever gesture started the request.
        bindingView.refreshLayout.finishRefresh()
        bindingView.refreshLayout.finishLoadMore()
    }

    private fun showLabelDialog(labelRes: Map<String, List<LabelEntity>>?) {
        val labels = arrayListOf<CommonSectionEntity<LabelEntity>>()
        // Each map entry becomes a header row keyed by the group, followed by one row per item, in
        // the map's iteration order.
        labelRes?.run {
            entries.forEach {
                // section header for the group key
                labels.add(CommonSectionEntity<LabelEntity>(true, it.key))
                it.value.forEach { label ->
                    labels.add(CommonSectionEntity<LabelEntity>(false, it.key, label))
                }
            }
        }
        // On selection, the label text is shown, its id is stored, and the list reloads from page
        // 1 while the author filter is kept.
        SelectParamDialog(activity!!, 1, labels, { _, item ->
            bindingView.tvLabel.run {
                text = item.data?.label
                setTextColor(ResourceHelper.getColor(this@PoetryListFragment.context, R.color.c666666))
            }
            // The label id is converted to text, and a missing item or id becomes an empty string.
            labelId = item.data?.id?.toString() ?: ""
            refreshing = true
            page = 1
            showEmbeddedLoading()
            loadData()
        }).show()
    }

    private fun showAuthorDialog(authorRes: Map<String, List<AuthorEntity>>?) {
        val authors = arrayListOf<CommonSectionEntity<AuthorEntity>>()
        authorRes?.run {
            entries.forEach {
                // section header for the group key
                authors.add(CommonSectionEntity<AuthorEntity>(true, it.key))
                it.value.forEach { author ->
                    authors.add(CommonSectionEntity<AuthorEntity>(false, it.key, author))
                }
            }
        }
        SelectParamDialog(activity!!, 2, authors, { _, item ->
            bindingView.tvAuthor.run {
                text = item.data?.name
                setTextColor(ResourceHelper.getColor(this@PoetryListFragment.context, R.color.c666666))
            }
            // The author id is stored as is, with the same empty-string fallback.
            authorId = item.data?.id ?: ""
            refreshing = true
            page = 1
            showEmbeddedLoading()
            loadData()
        }).show()
    }

    override fun initView() {
        bindingView.recyclerView.run {
            adapter = this@PoetryListFragment.adapter.apply {
                // The empty view is attached now but stays disabled until onArticlesLoaded enables
                // it.
                setEmptyView(EmptyViewFactory.createEmptyView(this@PoetryListFragment.context))
                isUseEmpty = false
            }
            layoutManager = LinearLayoutManager(this@PoetryListFragment.context)
        }
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshing = false
                // The page is advanced before the request, so page 2 is asked for after the first
                // page.
                page++
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshing = true
                page = 1
                loadData()
            }

        })

        if (showSelectParam) {
            bindingView.selectParamLayout.visibility =View.VISIBLE
            initFilterViews()
        } else {
            bindingView.selectParamLayout.visibility = View.GONE
        }
    }

    override fun initData() {
        // The first load uses page 1 and the injected ids.
        loadData()
    }

    fun loadData() {
        viewModel.loadArticles(page, labelId,authorId)
    }

    override fun getLayoutId() = R.layout.fragment_classify_poetry

    override fun onDataReady() {
        // The fragment is the lifecycle owner for all three observers.
        viewModel.articles.observe(this, { articles ->
            onArticlesLoaded(articles)
        })
        viewModel.labels.observe(this, { labels ->
            showLabelDialog(labels)

        })
        viewModel.authors.observe(this, { authors ->
            showAuthorDialog(authors)

        })
    }

}
