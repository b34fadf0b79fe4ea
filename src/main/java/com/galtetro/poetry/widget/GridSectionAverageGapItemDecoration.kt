package com.galtetro.poetry.widget

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a sectioned grid whose headers span the whole row: every cell of a section gets the
 * same width, with [gapHorizontalDp] between cells, [gapVerticalDp] between rows and the section's
 * cells kept [sectionEdgeHPaddingDp] from the sides and [sectionEdgeVPaddingDp] from the section's
 * header and end. Columns are counted from the section's header, so headers do not shift them.
 */
class GridSectionAverageGapItemDecoration(
    private val gapHorizontalDp: Float,
    private val gapVerticalDp: Float,
    private val sectionEdgeHPaddingDp: Float,
    private val sectionEdgeVPaddingDp: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A layout manager that is not a grid gets no offsets from this decoration.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed has no adapter position, so it is skipped.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        // A header spans the row and gets no gap.
        if (isHeader(lookup, position, spanCount)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        var sectionStart = position
        // Walks back to the first cell after the nearest earlier header, or to position 0 if there
        // is none.
        while (sectionStart > 0 && !isHeader(lookup, sectionStart - 1, spanCount)) {
            sectionStart--
        }
        // The count comes from the layout state, so it matches the item count RecyclerView is
        // laying out with.
        val itemCount = state.itemCount
        var sectionEnd = position
        while (sectionEnd + 1 < itemCount && !isHeader(lookup, sectionEnd + 1, spanCount)) {
            sectionEnd++
        }
        val metrics = view.resources.displayMetrics
        val gapH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapHorizontalDp, metrics)
        val gapV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapVerticalDp, metrics)
        val edgeH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeHPaddingDp, metrics)
        val edgeV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeVPaddingDp, metrics)

        val index = position - sectionStart
        val column = index % spanCount
        val row = index / spanCount
        // This is the row of the section's last cell. For example, 7 cells over 3 spans gives 6 /
        // 3 = 2.
        val lastRow = (sectionEnd - sectionStart) / spanCount
        // Each cell gives up the same width: the two edges and the gaps shared over the columns.
        val eachWidth = (2 * edgeH + (spanCount - 1) * gapH) / spanCount
        // Example with 3 spans, edgeH 16 and gapH 8: eachWidth is 16, the lefts are 16, 8 and 0,
        // and the rights are 0, 8 and 16. Each pair of neighbouring cells then shares an 8-pixel
        // gap.
        val left = edgeH + column * (gapH - eachWidth)
        // toInt truncates, so fractional pixel values can make gaps differ by one pixel between
        // columns.
        outRect.left = left.toInt()
        outRect.right = (eachWidth - left).toInt()
        outRect.top = (if (row == 0) edgeV else gapV).toInt()
        // Only the last row gets bottom padding. Rows inside the section are separated by the next
        // row's top gap.
        outRect.bottom = (if (row == lastRow) edgeV else 0f).toInt()
    }

    private fun isHeader(lookup: GridLayoutManager.SpanSizeLookup, position: Int, spanCount: Int): Boolean {
        // Any cell spanning the full row counts as a header, even if it is an ordinary item.
        return lookup.getSpanSize(position) >= spanCount
    }
}
