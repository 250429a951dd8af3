/*
 * Tracks one selected RecyclerView child while a finger slides across the list. select marks the
 * starting child, after which touch events are intercepted and the selected state follows the
 * child under the finger. Release or cancel clears it. Each change reports the view and adapter
 * position to the callback, and clearing reports -1.
 */
package com.evleto.live.component.view

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectionTouchListener : RecyclerView.OnItemTouchListener {
    private var selectedPosition = -1
    private var selectedView: View? = null
    private var listener: ((View?, Int) -> Unit)? = null

    private fun updateSelection(rv: RecyclerView, x: Float, y: Float) {
        val child = rv.findChildViewUnder(x, y) ?: return
        val position = rv.getChildAdapterPosition(child)
        // Moving within the same child, or over empty space where no child is found, changes
        // nothing and skips the callback.
        if (selectedPosition == position) {
            return
        }
        selectedView?.isSelected = false
        selectedView = child.apply {
            isSelected = true
        }
        selectedPosition = position
        listener?.invoke(child, position)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Interception happens only while a selection is active, and the intercepted event is
        // passed on here so it also updates the selection.
        val intercept = selectedPosition >= 0
        if (intercept) {
            onTouchEvent(rv, e)
        }
        return intercept
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                updateSelection(rv, e.x, e.y)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                selectedView?.let {
                    it.isSelected = false
                    listener?.invoke(it, -1)
                }
                selectedPosition = -1
                selectedView = null
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    fun select(view: View, position: Int) {
        selectedView = view
        selectedPosition = position
        view.isSelected = true
        listener?.invoke(view, position)
    }

    fun setOnSelectionChangedListener(listener: ((View?, Int) -> Unit)?) {
        this.listener = listener
    }
}
