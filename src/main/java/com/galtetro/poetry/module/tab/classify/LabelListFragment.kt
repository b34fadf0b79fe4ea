/*
 * Shows labels grouped under titles, with a title list driving a three-column grid of label
 * sections and the grid's scrolling driving the title selection back. A tapped title is selected
 * and the grid smooth-scrolls to its header. While that scroll runs, smoothScrolling suppresses
 * scroll-based selection. Tapping a grid cell opens the label detail route with that cell's label,
 * and both adapters are rebuilt from ClassifyViewModel.labels on each emission.
 */
package com.galtetro.poetry.module.tab.classify

import app.util.Params
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentClassifyLabelBinding
import com.galtetro.poetry.entity.LableSectionEntity
import com.galtetro.poetry.navigation.Router
import com.galtetro.poetry.module.tab.classify.adapter.ArrayAdapter
import com.galtetro.poetry.module.tab.classify.adapter.LabelSectionAdapter
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.poetry.widget.GridSectionAverageGapItemDecoration
import com.galtetro.baseui.widgets.ScrollTopGridLayoutManager

@Route(path = "/sentence/tab/fragment/classify/label/list")
class LabelListFragment : BaseBindingFragment<ClassifyViewModel, FragmentClassifyLabelBinding>() {

    private val titleAdapter = ArrayAdapter()
    private val contentAdapter = LabelSectionAdapter()

    /**
     * Maps each title to the grid index of its header row and is written only in onDataReady.
     */
    private val titlePositions = HashMap<String, Int>()
    // set while the content list scrolls to a tapped title, so scrolling does not move the selection
    private var smoothScrolling = false

    // keeps the selected title in step with the first visible section
    private inner class ScrollSyncListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Skips selection updates while a tap-driven scroll is running. Otherwise the rows
            // passed along the way would move the selection off the tapped title.
            if (smoothScrolling) {
                return
            }
            val firstPos =
                (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val adapter = recyclerView.adapter as LabelSectionAdapter
            // The first visible cell's title names its section, so that title's position in the
            // title adapter becomes the selection.
            titleAdapter.setSelectedPosition(
                titlePositionOf(
                    adapter.getItem(
                        firstPos
                    ).title
                )
            )
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state other than settling ends the tap-driven phase, so a later drag or fling
            // updates the selection again.
            if (smoothScrolling && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                smoothScrolling = false
            }
        }
    }

    protected override fun getLayoutId(): Int = R.layout.fragment_classify_label

    protected override fun initView() {
        bindingView.labelGroupRecyclerView.apply {
            adapter = titleAdapter.apply {
                setOnItemClickListener { adapter, _, pos ->
                    this.setSelectedPosition(pos)
                    bindingView.labelRecyclerView.apply {
                        smoothScrollToPosition(lookupTitleIndex(adapter.getItem(pos) as String))
                        // Setting the flag after the scroll request keeps it on until the grid
                        // leaves the settling state.
                        smoothScrolling = true
                    }
                }
            }
            layoutManager = LinearLayoutManager(context)
        }
        bindingView.labelRecyclerView.apply {
            post {
                // Attached through post, so the adapter and its click handler arrive after the
                // decoration, layout manager and scroll listener below.
                adapter = contentAdapter.apply {
                    setOnItemClickListener { adapter, _, pos ->
                        val entity = adapter.getItem(pos) as LableSectionEntity
                        // Every cell click passes the entity's label under the "label" key, and
                        // header cells are not filtered out.
                        Router.navigate(
                            activity, "/sentence/detail/label", Params().apply {
                                put(
                                    "label",
                                    entity.label
                                )
                            }
                        )
                    }
                }
            }
            addItemDecoration(GridSectionAverageGapItemDecoration(10f, 10f, 10f, 10f))
            // Uses three columns per row, matching the grid the gap decoration above is spacing.
            layoutManager = ScrollTopGridLayoutManager(context, 3)
            addOnScrollListener(ScrollSyncListener())
        }
    }

    protected override fun initData() {
        viewModel.loadLabels()
    }

    override fun onDataReady() {
        viewModel.labels.observe(this, Observer {
            // For example, entries X=[l1] and Y=[l2,l3] give sections [header X, l1, header Y, l2,
            // l3], titles [X, Y] and titlePositions X=0, Y=2.
            titlePositions.clear()
            val titles = ArrayList<String>()
            val sections = ArrayList<LableSectionEntity>()

            it?.entries?.forEach { entry ->
                titles.add(entry.key)
                titlePositions[entry.key] = sections.size
                sections.add(LableSectionEntity(true, entry.key))
                entry.value.forEach { label ->
                    sections.add(LableSectionEntity(false, entry.key, label))
                }
            }
            titleAdapter.setNewInstance(titles)
            contentAdapter.setNewInstance(sections)
        })
    }

    private fun titlePositionOf(title: String?): Int = titleAdapter.getItemPosition(title)

    /**
     * Returns -1 when the title has no recorded header.
     */
    private fun lookupTitleIndex(title: String): Int = titlePositions[title] ?: -1
}
