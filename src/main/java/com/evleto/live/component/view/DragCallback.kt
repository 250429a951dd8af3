/*
 * Drives long-press drag reordering of a RecyclerView through ItemTouchHelper and keeps a backing
 * list in step with the adapter. getMovementFlags and canDropOver ask canDragPosition which
 * positions may move or be dropped on. chooseDropTarget picks a target by how far the dragged view
 * has passed it, and onMove notifies the adapter and then swaps list entries. Swiping is off, and
 * the held view is scaled up until the drag ends.
 */
package com.evleto.live.component.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.Collections

/**
 * items must be the list the adapter shows, in the same order, and must allow set, because
 * Collections.swap writes into it.
 */
open class DragCallback(private val items: List<*>) : ItemTouchHelper.Callback() {
    /**
     * Remembered because the idle callback arrives with a null holder, so the view to scale back
     * comes from the drag start.
     */
    private var draggedHolder: ViewHolder? = null

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            draggedHolder = viewHolder
            viewHolder.itemView.animate().scaleX(1.15F).scaleY(1.15F).setDuration(100L).start()
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            draggedHolder?.itemView?.animate()?.scaleX(1F)?.scaleY(1F)?.setDuration(100L)?.start()
            draggedHolder = null
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // no-op
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
    ): Int {
        // Detached items and positions refused by canDragPosition get no flags, so they cannot be
        // dragged.
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || !canDragPosition(position)) {
            return 0
        }
        val layoutManager = recyclerView.layoutManager
        // Grids move in all four directions, and linear lists move only along their scroll axis. A
        // manager that scrolls neither way allows no drag, and swipe flags stay 0.
        val flags = when {
            layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager -> {
                ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT
            }
            layoutManager?.canScrollHorizontally() == true -> {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
            layoutManager?.canScrollVertically() == true -> {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
            else -> 0
        }

        return makeMovementFlags(flags, 0)
    }

    open fun canDragPosition(position: Int): Boolean {
        throw NullPointerException()
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: ViewHolder,
        target: ViewHolder,
    ): Boolean {
        return canDragPosition(target.bindingAdapterPosition)
    }

    override fun chooseDropTarget(
        selected: ViewHolder, dropTargets: List<ViewHolder>, x: Int, y: Int,
    ): ViewHolder? {
        // x and y are the dragged view's current left and top, so right and bottom are its moving
        // edges. dx and dy, measured from its laid-out position, give the direction on each axis.
        val right = x + selected.itemView.width
        val bottom = y + selected.itemView.height
        var winner: ViewHolder? = null
        var winnerScore = -1
        val dx = x - selected.itemView.left
        val dy = y - selected.itemView.top
        dropTargets.forEach {
            // The dragged view's leading edge must pass the point a third of the target's size
            // short of the target's far edge.
            val width = it.itemView.width / 3
            val height = it.itemView.height / 3
            // Each direction also requires the target to lie on that side of the selected item,
            // and to lie on the side the item is moving toward on the other axis, or to overlap
            // the item on the other axis when it is not moving along it.
            if (dx > 0) {
                // For example, a 90px-wide target with right at 300 has a threshold of 30. A
                // dragged right edge at 280 gives diff -10 and qualifies with score 10, while one
                // at 260 gives +10 and does not.
                val diff = it.itemView.right - right - width
                if (diff < 0 && it.itemView.right > selected.itemView.right) {
                    if ((dy == 0 && it.itemView.bottom > selected.itemView.top &&
                            it.itemView.top < selected.itemView.bottom) ||
                        (dy > 0 && it.itemView.bottom >= selected.itemView.bottom) ||
                        (dy < 0 && it.itemView.top >= selected.itemView.top)
                    ) {
                        val abs = Math.abs(diff)
                        // All four directions share one score, and the target whose threshold was
                        // passed by the most wins. winnerScore starts at -1, so a score of 0 still
                        // wins.
                        if (abs > winnerScore) {
                            winnerScore = abs
                            winner = it
                        }
                    }
                }
            }
            if (dx < 0) {
                // Mirrors the rightward case on left edges: with target left 100 and width 90, x
                // at 120 gives diff 10 and qualifies.
                val diff = it.itemView.left - x + width
                if (diff > 0 && it.itemView.left < selected.itemView.left) {
                    if ((dy == 0 && it.itemView.bottom > selected.itemView.top &&
                            it.itemView.top < selected.itemView.bottom) ||
                        (dy > 0 && it.itemView.bottom >= selected.itemView.bottom) ||
                        (dy < 0 && it.itemView.top >= selected.itemView.top)
                    ) {
                        val abs = Math.abs(diff)
                        if (abs > winnerScore) {
                            winnerScore = abs
                            winner = it
                        }
                    }
                }
            }
            if (dy < 0) {
                val diff = it.itemView.top - y + height
                if (diff > 0 && it.itemView.top < selected.itemView.top) {
                    if ((dx == 0 && it.itemView.right > selected.itemView.left &&
                            it.itemView.left < selected.itemView.right) ||
                        (dx > 0 && it.itemView.right >= selected.itemView.right) ||
                        (dx < 0 && it.itemView.left >= selected.itemView.left)
                    ) {
                        val abs = Math.abs(diff)
                        if (abs > winnerScore) {
                            winnerScore = abs
                            winner = it
                        }
                    }
                }
            }
            if (dy > 0) {
                val diff = it.itemView.bottom - bottom - height
                if (diff < 0 && it.itemView.bottom > selected.itemView.bottom) {
                    if ((dx == 0 && it.itemView.right > selected.itemView.left &&
                            it.itemView.left < selected.itemView.right) ||
                        (dx > 0 && it.itemView.right >= selected.itemView.right) ||
                        (dx < 0 && it.itemView.left >= selected.itemView.left)
                    ) {
                        val abs = Math.abs(diff)
                        if (abs > winnerScore) {
                            winnerScore = abs
                            winner = it
                        }
                    }
                }
            }
        }
        return winner
    }

    /**
     * A large margin widens the area ItemTouchHelper searches for drop targets, so distant items
     * also reach chooseDropTarget.
     */
    override fun getBoundingBoxMargin(): Int = 5000

    override fun isItemViewSwipeEnabled() = false

    override fun isLongPressDragEnabled(): Boolean = true

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder,
    ): Boolean {
        if (recyclerView.adapter == null) return false
        var fromPosition = viewHolder.bindingAdapterPosition
        var toPosition = target.bindingAdapterPosition
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }
        // The adapter is told first, then adjacent swaps shift every entry between the two
        // positions by one. Moving 1 to 4 swaps (1,2), (2,3), (3,4), so the item lands at 4 and
        // the others move up.
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                Collections.swap(items, i, i + 1)
                i++
            }
        } else {
            var i = fromPosition
            while (i >= toPosition + 1) {
                Collections.swap(items, i, i - 1)
                i--
            }
        }
        return true
    }
}
