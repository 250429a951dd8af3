package viewmodel

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.model.UpdateOp

/**
 * Applies the changes an [ObservableList] reports to the adapter the RecyclerView holds at that
 * moment; with no adapter set the change is dropped. Subclasses override [onUpdate] or
 * [onDataUpdated] and call super to keep the change applied.
 */
open class ListUpdateCallback(private val recyclerView: RecyclerView) {

    open fun onUpdate(updateOp: UpdateOp) {
        onDataUpdated(updateOp)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun onDataUpdated(value: UpdateOp) {
        val adapter = recyclerView.adapter ?: return
        when (value.cmd) {
            UpdateOp.ALL -> adapter.notifyDataSetChanged()
            UpdateOp.ADD -> adapter.notifyItemRangeInserted(value.start, value.count)
            UpdateOp.REMOVE -> adapter.notifyItemRangeRemoved(value.start, value.count)
            UpdateOp.UPDATE -> adapter.notifyItemRangeChanged(value.start, value.count, value.payload)
            // A move op carries the target position in count.
            UpdateOp.MOVE -> adapter.notifyItemMoved(value.start, value.count)
        }
    }
}

/** The same callback under the names some screens use. */
typealias RecyclerUpdateCallback = ListUpdateCallback

typealias AdapterUpdateCallback = ListUpdateCallback

typealias AdapterUpdateObserver = ListUpdateCallback
