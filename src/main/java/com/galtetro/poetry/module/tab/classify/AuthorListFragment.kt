/*
 * Shows authors grouped under titles as two linked lists. One is a title list; the other is a
 * sectioned content list where each title starts a header row followed by its authors. Tapping a
 * title selects it and smooth-scrolls the content to that title's header. Scrolling the content
 * moves the title selection to match the first visible row. The smoothScrolling flag keeps these
 * two paths apart, and both adapters are rebuilt from ClassifyViewModel.authors on every emission.
 */
package com.galtetro.poetry.module.tab.classify

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentClassifyAuthorBinding
import com.galtetro.poetry.entity.AuthorSectionEntity
import com.galtetro.poetry.module.tab.classify.adapter.ArrayAdapter
import com.galtetro.poetry.module.tab.classify.adapter.AuthorSectionAdapter
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.baseui.widgets.ScrollTopLinearLayoutManager

@Route(path = "/sentence/tab/fragment/classify/author/list")
class AuthorListFragment : BaseBindingFragment<ClassifyViewModel, FragmentClassifyAuthorBinding>() {

    private val titleAdapter = ArrayAdapter()
    private val contentAdapter = AuthorSectionAdapter()

    /**
     * Maps each title to the content index of its header row. It is filled in onDataReady and read
     * by lookupTitleIndex.
     */
    private val titlePositions = HashMap<String, Int>()
    // set while the content list scrolls to a tapped title, so scrolling does not move the selection
    private var smoothScrolling = false

    // keeps the selected title in step with the first visible section
    private inner class ScrollSyncListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (smoothScrolling) {
                return
            }
            val firstPos =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val adapter = recyclerView.adapter as AuthorSectionAdapter
            // The title of the first visible row, whether a header or an author, names its
            // section. That title's position in the title adapter becomes the selection.
            titleAdapter.setSelectedPosition(
                titlePositionOf(
                    adapter.getItem(
                        firstPos
                    ).title
                )
            )
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Cleared at idle or when the user drags, so only the tap-driven scroll is ignored.
            if (smoothScrolling && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                smoothScrolling = false
            }
        }
    }

    protected override fun getLayoutId(): Int = R.layout.fragment_classify_author

    protected override fun initView() {
        bindingView.authorGroupRecyclerView.apply {
            adapter = titleAdapter.apply {
                setOnItemClickListener { adapter, _, pos ->
                    this.setSelectedPosition(pos)
                    bindingView.authorRecyclerView.apply {
                        smoothScrollToPosition(lookupTitleIndex(adapter.getItem(pos) as String))
                        // Set after the scroll is requested. The flag stays true until the list
                        // goes idle or the user drags it.
                        smoothScrolling = true
                    }
                }
            }
            layoutManager = LinearLayoutManager(context)
        }
        bindingView.authorRecyclerView.apply {
            // The content adapter is attached on a later main-thread pass via post, after the
            // layout manager and scroll listener below are already installed.
            post {
                adapter = contentAdapter
            }
            layoutManager = ScrollTopLinearLayoutManager(context)
            addOnScrollListener(ScrollSyncListener())
        }
    }

    protected override fun initData() {
        viewModel.loadAuthors()
    }

    override fun onDataReady() {
        viewModel.authors.observe(this, Observer {
            // Positions are rebuilt from scratch on each emission, so stale titles never keep old
            // indices. For example, entries A=[a1,a2] and B=[b1] give sections [header A, a1, a2,
            // header B, b1], titles [A, B] and titlePositions A=0, B=3.
            titlePositions.clear()
            val titles = ArrayList<String>()
            val sections = ArrayList<AuthorSectionEntity>()

            it?.entries?.forEach { entry ->
                titles.add(entry.key)
                titlePositions[entry.key] = sections.size
                sections.add(AuthorSectionEntity(true, entry.key))
                entry.value.forEach { author ->
                    sections.add(AuthorSectionEntity(false, entry.key, author))
                }
            }
            titleAdapter.setNewInstance(titles)
            contentAdapter.setNewInstance(sections)
        })
    }

    private fun titlePositionOf(title: String?): Int = titleAdapter.getItemPosition(title)

    /**
     * Returns -1 for a title with no recorded header.
     */
    private fun lookupTitleIndex(title: String): Int = titlePositions[title] ?: -1

}
