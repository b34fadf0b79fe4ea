/*
 * Shows labels grouped by section in a title list beside a three-column grid, where each section
 * is a header cell followed by its label cells. Both lists are rebuilt together from the map that
 * viewModel.labels delivers after loadLabels. A title click selects the title and jumps the grid
 * to that section's header, using positions stored in titlePositions. Scrolling the grid selects
 * the title of the first visible cell instead. The shared scrollPending flag keeps a click-driven
 * jump from reselecting a title until that scroll ends. Tapping a grid cell opens the label detail
 * route with that cell's data.
 */
package com.galtetro.poetry.module.tab.classify

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Params
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baseui.widgets.ScrollTopGridLayoutManager
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentClassifyLabelBinding
import com.galtetro.poetry.entity.CommonSectionEntity
import com.galtetro.poetry.entity.LabelEntity
import com.galtetro.poetry.navigation.Router
import com.galtetro.poetry.module.tab.classify.adapter.ArrayAdapter
import com.galtetro.poetry.module.tab.classify.adapter.GridSectionAdapter
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import com.galtetro.poetry.widget.GridSectionAverageGapItemDecoration

@Route(path = "/sentence/tab/fragment/classify/label/list")
class ClassifyLabelListFragment : BaseBindingFragment<ClassifyViewModel, FragmentClassifyLabelBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_classify_label
    private val titleAdapter = ArrayAdapter()
    private val labelAdapter = GridSectionAdapter<LabelEntity>()
    // Set while a title click scrolls the label grid, so that scroll does not reselect the title
    private var scrollPending = false
    /**
     * Section key to the adapter position of its header cell in the grid.
     */
    private val titlePositions = HashMap<String, Int>()

    override fun initView() {
        val titleRecyclerView = bindingView.labelGroupRecyclerView
        titleAdapter.setOnItemClickListener { adapter, _, position ->
            titleAdapter.setSelectedPosition(position)
            // The jump happens on the next layout pass, so setting the flag right after the call
            // still suppresses the onScrolled it causes.
            bindingView.labelRecyclerView.scrollToPosition(findLabelPosition(adapter.getItem(position) as String))
            scrollPending = true
        }
        titleRecyclerView.adapter = titleAdapter
        titleRecyclerView.layoutManager = LinearLayoutManager(titleRecyclerView.context)

        //选择栏
        val labelRecyclerView = bindingView.labelRecyclerView
        labelRecyclerView.post {
            // The adapter and its click handler are attached in a posted runnable, after the
            // decoration, layout manager and scroll listener below are set.
            bindingView.labelRecyclerView.adapter = labelAdapter.apply {
                setOnItemClickListener { adapter, _, position ->
                    val entity = adapter.getItem(position) as CommonSectionEntity<LabelEntity>
                    val params = Params().apply {
                        // The cell's data is sent under key "label" to the detail screen.
                        put("label", entity.data)
                    }
                    Router.navigate(activity, "/sentence/detail/label", params)
                }
            }
        }
        // Gaps of 10 on all four sides, given as floats, applied by the section-aware grid
        // decoration.
        labelRecyclerView.addItemDecoration(GridSectionAverageGapItemDecoration(10F, 10F, 10F, 10F))
        // Three cells per grid row.
        labelRecyclerView.layoutManager = ScrollTopGridLayoutManager(labelRecyclerView.context, 3)
        labelRecyclerView.addOnScrollListener(LabelScrollListener())
    }

    override fun initData() {
        viewModel.loadLabels()
    }

    override fun onDataReady() {
        viewModel.labels.observe(this) {
            updateLabelList(it)
        }
    }

    /**
     * A null value changes nothing; otherwise titles, header positions and cells come from one
     * pass over the map, so they share its key order.
     */
    private fun updateLabelList(data: Map<String, List<LabelEntity>>?) {
        if (data == null) {
            return
        }
        titlePositions.clear()
        var index = 0
        val titleList = arrayListOf<String>()
        val labelList = arrayListOf<CommonSectionEntity<LabelEntity>>()
        data.forEach {
            titleList.add(it.key)
            titlePositions.put(it.key, index)
            // Moves past this section's header and its labels, e.g. sections X with 4 labels then
            // Y with 2 give X→0 and Y→5.
            index += 1 + it.value.size
            labelList.add(CommonSectionEntity(true, it.key))
            it.value.forEach { label ->
                labelList.add(CommonSectionEntity(false, it.key, label))
            }
        }
        titleAdapter.setNewInstance(titleList)
        labelAdapter.setNewInstance(labelList)
    }

    private fun findLabelPosition(sectionName: String): Int {
        return titlePositions.getOrElse(sectionName) { -1 }
    }

    private fun findTitlePosition(title: String?): Int {
        return titleAdapter.getItemPosition(title)
    }

    private inner class LabelScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Once the grid settles or the user drags it, user scrolls drive title selection again.
            if (scrollPending && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                scrollPending = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!scrollPending) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // In a grid, this is the first cell of the topmost visible row; its title decides
                // which title is selected.
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val adapter = recyclerView.adapter as GridSectionAdapter<LabelEntity>
                val entity = adapter.getItem(firstVisiblePosition)
                titleAdapter.setSelectedPosition(findTitlePosition(entity.title))
            }
        }
    }
}
