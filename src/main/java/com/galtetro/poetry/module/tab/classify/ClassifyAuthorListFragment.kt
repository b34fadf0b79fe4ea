/*
 * Shows authors grouped by section in two linked lists: a narrow title list of section keys, and
 * an author list in which each section is a header row followed by its author rows. Both lists are
 * rebuilt together from the map that viewModel.authors delivers after loadAuthors. A title click
 * selects that title and jumps the author list to the header position recorded in titlePositions.
 * Scrolling the author list selects the title of its first visible row instead. The shared
 * scrollPending flag stops the jump from a title click from reselecting a title until that scroll
 * is over.
 */
package com.galtetro.poetry.module.tab.classify

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baseui.widgets.ScrollTopLinearLayoutManager
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentClassifyAuthorBinding
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.AuthorSectionEntity
import com.galtetro.poetry.module.tab.classify.adapter.ArrayAdapter
import com.galtetro.poetry.module.tab.classify.adapter.AuthorSectionAdapter
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel

@Route(path = "/sentence/tab/fragment/classify/author/list")
class ClassifyAuthorListFragment : BaseBindingFragment<ClassifyViewModel, FragmentClassifyAuthorBinding>() {

    private val titleAdapter = ArrayAdapter()
    private val authorAdapter = AuthorSectionAdapter()
    // Set while a title click scrolls the author list, so that scroll does not reselect the title
    private var scrollPending = false
    /**
     * Section key to the adapter position of its header row, e.g. A with 2 authors and B with 3
     * gives A→0 and B→3.
     */
    private val titlePositions = HashMap<String, Int>()

    override fun getLayoutId(): Int = R.layout.fragment_classify_author

    override fun initView() {
        val titleRecyclerView = bindingView.authorGroupRecyclerView
        titleAdapter.setOnItemClickListener { adapter, _, position ->
            titleAdapter.setSelectedPosition(position)
            bindingView.authorRecyclerView.scrollToPosition(findSectionPosition(adapter.getItem(position) as String))
            // scrollToPosition only takes effect on the next layout pass, so raising the flag
            // after the call still suppresses the onScrolled that the jump triggers.
            scrollPending = true
        }
        titleRecyclerView.adapter = titleAdapter
        titleRecyclerView.layoutManager = LinearLayoutManager(titleRecyclerView.context)

        val authorRecyclerView = bindingView.authorRecyclerView
        // The adapter is attached in a posted runnable, which runs after the layout manager and
        // scroll listener below are already in place.
        authorRecyclerView.post {
            bindingView.authorRecyclerView.adapter = authorAdapter
        }
        authorRecyclerView.layoutManager = ScrollTopLinearLayoutManager(authorRecyclerView.context)
        authorRecyclerView.addOnScrollListener(AuthorScrollListener())
    }

    override fun initData() {
        viewModel.loadAuthors()
    }

    override fun onDataReady() {
        viewModel.authors.observe(this) {
            updateAuthorList(it)
        }
    }

    /**
     * A null value leaves both lists untouched; otherwise one pass over the map fills titles,
     * header positions and rows, so all three follow the same key order.
     */
    private fun updateAuthorList(data: Map<String, List<AuthorEntity>>?) {
        if (data == null) {
            return
        }
        titlePositions.clear()
        var index = 0
        val titleList = arrayListOf<String>()
        val authorList = arrayListOf<AuthorSectionEntity>()
        data.forEach {
            titleList.add(it.key)
            titlePositions.put(it.key, index)
            // Skips this section's header and its authors, so the next key's header position comes
            // out right.
            index += 1 + it.value.size
            authorList.add(AuthorSectionEntity(true, it.key))
            it.value.forEach { author ->
                authorList.add(AuthorSectionEntity(false, it.key, author))
            }
        }
        titleAdapter.setNewInstance(titleList)
        authorAdapter.setNewInstance(authorList)
    }

    private fun findSectionPosition(sectionName: String): Int {
        return titlePositions.getOrElse(sectionName) { -1 }
    }

    private fun findTitlePosition(title: String?): Int {
        // Position of the title in the title adapter's list, used to select the title matching a
        // scrolled-to row.
        return titleAdapter.getItemPosition(title)
    }

    private inner class AuthorScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The title-click scroll is over once the list settles or the user drags it, so user
            // scrolls drive title selection again.
            if (scrollPending && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                scrollPending = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!scrollPending) {
                // Reads the row at the top of the visible area, header or author, and selects the
                // title entry that matches that row's title.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val adapter = recyclerView.adapter as AuthorSectionAdapter
                val entity = adapter.getItem(firstVisiblePosition)
                titleAdapter.setSelectedPosition(findTitlePosition(entity.title))
            }
        }
    }
}
