/*
 * Builds a bottom dialog with a label list beside a three-column grid of section entities, and
 * keeps the two in step. Header entries of the data become the labels. Tapping a label scrolls the
 * grid to that header's index, which comes from positionMap. Scrolling the grid by hand selects
 * the label that matches the first visible item. The scrolling flag keeps these two directions
 * apart, and tapping a grid item reports the type and entity to onSelected and then dismisses the
 * dialog.
 */
package com.galtetro.poetry.module.tab.classify.selectparam

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtetro.base.utils.dialog.DialogBuilder
import com.galtetro.base.utils.dialog.DialogBuilder.ViewHolder
import com.galtetro.baseui.widgets.ScrollTopGridLayoutManager
import com.galtetro.poetry.R
import com.galtetro.poetry.entity.CommonSectionEntity
import com.galtetro.poetry.module.tab.classify.adapter.ArrayAdapter
import com.galtetro.poetry.module.tab.classify.adapter.GridSectionAdapter
import com.galtetro.poetry.widget.GridSectionAverageGapItemDecoration

/**
 * Type 2 (authors) shows the author title and the close button; any other type (1, labels) gets
 * the classify title and no close button.
 */
class SelectParamDialog<T>(activtiy: FragmentActivity, type: Int, commonData: List<CommonSectionEntity<T>>, onSelected: ((type: Int, entity: CommonSectionEntity<T>) -> Unit)? = null, onClose: ((dialog: DialogBuilder?) -> Unit)? = null) : DialogBuilder(activtiy, R.layout.dialog_select_param) {

    private val labelAdapter = ArrayAdapter()
    private val sectionAdapter = GridSectionAdapter<T>()

    // Set while the section list scrolls to a tapped label, so onScrolled does not change the label selection
    private var scrolling = false

    private val data: List<CommonSectionEntity<T>>
    private val type: Int
    /**
     * Maps each header title to its index in data. collectTitles fills it, so it stays empty until
     * the content view is bound.
     */
    private val positionMap = HashMap<String?, Int>()

    init {
        this.data = commonData
        this.type = type
        addViewHolder(object : ViewHolder<View>(R.id.close_view) {
            override fun onBind(dialog: DialogBuilder?, view: View) {
                view.visibility = if (type == 2) View.VISIBLE else View.GONE
                view.setOnClickListener {
                    // The dialog is dismissed first, and onClose then gets that same dialog.
                    dialog?.dismiss()
                    onClose?.invoke(dialog)
                }
            }
        })
        addViewHolder(object : ViewHolder<TextView>(R.id.dialog_title) {
            override fun onBind(dialog: DialogBuilder?, view: TextView) {
                view.text = if (type == 2) activtiy.getString(R.string.zhuozuozhe) else activtiy.getString(R.string.fenlei)
            }
        })
        addViewHolder(object : ViewHolder<View>(R.id.layout_content) {
            override fun bind(dialog: DialogBuilder?, container: View) {
                super.bind(dialog, container)
                val rvLabels = container.findViewById<RecyclerView>(R.id.rv_labels)!!
                val rvArticles = container.findViewById<RecyclerView>(R.id.rv_articles)!!
                // This has to run before any label tap, because collectTitles also fills the
                // positionMap that findTitlePosition reads.
                labelAdapter.setNewInstance(collectTitles().toMutableList())
                labelAdapter.setOnItemClickListener { adapter, view, position ->
                    labelAdapter.setSelectedPosition(position)
                    scrolling = true
                    // Label index and grid index differ: for data [header A, item, item, header
                    // B], label B sits at 1 but scrolls the grid to 3.
                    rvArticles.scrollToPosition(findTitlePosition(adapter.getItem(position) as String))
                }
                rvLabels.adapter = labelAdapter
                rvLabels.layoutManager = LinearLayoutManager(rvLabels.context)

                // The adapter is set in a posted runnable, so it is attached only after the
                // decoration, layout manager and scroll listener below are in place.
                rvArticles.post {
                    sectionAdapter.setNewInstance(data.toMutableList())
                    sectionAdapter.setOnItemClickListener { adapter, view, position ->
                        onSelected?.invoke(type, sectionAdapter.getItem(position))
                        // onSelected runs before the dialog is dismissed.
                        dialog?.dismiss()
                    }
                    rvArticles.adapter = sectionAdapter
                }
                rvArticles.addItemDecoration(GridSectionAverageGapItemDecoration(10f, 10f, 10f, 10f))
                // Three items per row.
                rvArticles.layoutManager = ScrollTopGridLayoutManager(rvArticles.context, 3)
                rvArticles.addOnScrollListener(ScrollListener())
            }

            override fun onBind(dialog: DialogBuilder?, view: View) {
            }
        })
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setGravity(Gravity.BOTTOM)
        setAnimationStyle(R.style.BottomSheetDialog)
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // An idle state or a user drag ends a label-driven jump, so the next user scroll moves
            // the label again.
            if (scrolling && newState != RecyclerView.SCROLL_STATE_SETTLING) scrolling = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only scrolls that are not a label jump move the label selection.
            if (!scrolling) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                val firstVisiblePosition: Int = layoutManager!!.findFirstVisibleItemPosition()
                val entity: CommonSectionEntity<T> = (recyclerView.adapter as GridSectionAdapter<T>).getItem(firstVisiblePosition)
                // Selects the label whose text equals the title of the first visible grid entity.
                labelAdapter.setSelectedPosition(findAdapterPosition(entity.title))
            }
        }
    }

    private fun findTitlePosition(title: String): Int {
        // Returns -1 when no header has this title.
        return positionMap[title] ?: -1;
    }

    private fun findAdapterPosition(title: String?): Int {
        return labelAdapter.getItemPosition(title)
    }

    private fun collectTitles(): List<String> {
        val titles: MutableList<String> = ArrayList<String>()
        for (index in data.indices) {
            val entity = data[index]
            // Only header entries with a non-empty title become labels. A repeated title is listed
            // twice, but positionMap keeps its last index.
            if (!TextUtils.isEmpty(entity.title) && entity.header) {
                titles.add(entity.title!!)
                positionMap[entity.title] = index
            }
        }
        return titles
    }
}
