package com.evleto.live.component.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid of [spanCount] columns: [spacing] px between columns and
 * above every row but the first, none along the outer edges.
 */
class GridSpacingDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    /** Spacing given in dp. */
    constructor(context: Context, spanCount: Int, spacingDp: Int) :
        this(spanCount, (spacingDp * context.resources.displayMetrics.density + 0.5f).toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each column gives up the same width in total, so the cells stay equally wide.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}

/** The same decoration under the names some screens use. */
typealias GridSpacingItemDecoration = GridSpacingDecoration

typealias SpaceItemDecoration = GridSpacingDecoration
