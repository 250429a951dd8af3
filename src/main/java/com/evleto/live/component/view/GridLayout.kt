/*
 * onMeasure and onLayout walk the children in the same order, skip GONE ones and start a new row
 * each time columnCount cells fill, so every child is placed exactly where it was measured.
 * Heights add up row by row, and each row takes its tallest child plus that child's vertical
 * margins. Children always carry MarginLayoutParams, because the generate and check overrides
 * convert any other params, and the casts in both passes rely on that.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out in rows of columnCount equal cells, in the order they were added. A cell
 * is as wide as the layout's width divided by columnCount (less the child's side margins); the
 * child's own height is kept, and each row is as tall as its tallest child.
 */
open class GridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var columnCount = 3
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * This divides by columnCount, so columnCount must be at least 1. With width 300, no padding
     * and 3 columns, each cell is 100 wide.
     */
    private fun cellWidth(width: Int) = (width - paddingLeft - paddingRight) / columnCount

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = cellWidth(width)
        var height = paddingTop + paddingBottom
        var rowHeight = 0
        var column = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            // A child with margins of 5 and 5 in a 100-wide cell is measured at exactly 90. The
            // child's lp.width is never read. The floor at zero stops margins wider than the cell
            // from producing a negative size.
            val childWidth = (cell - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
            child.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
            )
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            if (++column == columnCount) {
                height += rowHeight
                rowHeight = 0
                column = 0
            }
        }
        // This adds the last, partly filled row. For example, 5 children in 3 columns leave 2
        // children here. When the count divides evenly, rowHeight is already 0.
        height += rowHeight
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = cellWidth(r - l)
        var top = paddingTop
        var rowHeight = 0
        var column = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val left = paddingLeft + column * cell + lp.leftMargin
            val childTop = top + lp.topMargin
            child.layout(left, childTop, left + child.measuredWidth, childTop + child.measuredHeight)
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            if (++column == columnCount) {
                top += rowHeight
                rowHeight = 0
                column = 0
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    /**
     * A MarginLayoutParams keeps its margins. Any other params keep their width and height but get
     * zero margins.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams =
        if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
