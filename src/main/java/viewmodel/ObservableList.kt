/*
 * Holds a mutable list and reports each edit to an optional ListUpdateCallback as an UpdateOp:
 * insert, remove, change, move or all-changed. Each mutator changes items first and then reports
 * the affected positions, so the callback sees the list already updated. With no callback set, the
 * edits still happen and nothing is reported. setAll reports a whole-list change rather than exact
 * ranges.
 */
package viewmodel

import android.app.Application
import com.evleto.live.model.UpdateOp

abstract class ObservableList<T>(application: Application) : BaseViewModel(application)
{
    val items: MutableList<T> = ArrayList()
    private var updateCallback: ListUpdateCallback? = null

    val data: MutableList<T>
        get() = items

    @JvmName("itemList")
    fun getItems(): MutableList<T>
    {
        return items
    }

    fun setUpdateCallback(updateCallBack: ListUpdateCallback?)
    {
        updateCallback = updateCallBack
    }

    fun setAdapterUpdateCallback(updateCallBack: ListUpdateCallback)
    {
        setUpdateCallback(updateCallBack)
    }


    protected fun notifyAllChanged()
    {
        updateCallback?.onUpdate(UpdateOp.obtainAll())
    }

    protected fun notifyMoved(fromPosition: Int, toPosition: Int)
    {
        updateCallback?.onUpdate(UpdateOp.obtainMoveOp(fromPosition, toPosition))
    }

    protected fun notifyItemRangeChanged(position: Int, count: Int = 1, payload: Any? = null)
    {
        updateCallback?.onUpdate(UpdateOp.obtainChangeOp(position, count, payload))
    }

    /**
     * Reports position..endPosition (inclusive) as changed, with the payload for a partial bind;
     * mode is the payload under the name some callers use.
     */
    protected fun notifyChanged(position: Int, endPosition: Int = position, payload: Any? = null, mode: Any? = null)
    {
        // The inclusive end becomes a count: positions 3..5 give count 3. payload takes precedence
        // over mode when both are given.
        notifyItemRangeChanged(position, endPosition - position + 1, payload ?: mode)
    }

    protected fun notifyItemRangeInserted(position: Int, count: Int = 1)
    {
        updateCallback?.onUpdate(UpdateOp.obtainAddOp(position, count))
    }

    protected fun notifyItemRangeRemoved(position: Int, count: Int = 1)
    {
        updateCallback?.onUpdate(UpdateOp.obtainRemoveOp(position, count))
    }

    fun clear()
    {
        // The size is read before clearing so the removal covers every former item. An empty list
        // reports a removal of count 0.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun removeAt(index: Int): T?
    {
        if (index >= 0 && index < items.size)
        {
            val removed = items.removeAt(index)
            // A null element is removed but not reported.
            removed?.let {
                notifyItemRangeRemoved(index)
            }

            return removed
        }
        return null
    }

    fun removeFrom(index: Int)
    {
        // Removes from index to the end. An index equal to the size removes nothing and reports
        // count 0.
        removeRange(index, items.size - index)
    }

    fun removeRange(index: Int, count: Int)
    {
        // Ranges outside the list are ignored without any report.
        if (index >= 0 && index + count <= items.size)
        {
            for (i in 0 until count)
            {
                // Removing at the same index repeatedly deletes consecutive items, since each
                // removal shifts the rest down.
                items.removeAt(index)
            }
            notifyItemRangeRemoved(index, count)
        }
    }

    fun addAll2(newList: List<T>)
    {
        insertAll(items.size, newList)
    }

    fun addAll(newList: List<T>)
    {
        addAll2(newList)
    }

    fun setAll(newList: List<T>)
    {
        this.items.clear()
        this.items.addAll(newList)

        notifyAllChanged()
    }

    fun moveItem(fromPosition: Int, toPosition: Int)
    {
        // Equal positions return early, so no move is reported.
        if (fromPosition == toPosition)
        {
            return
        }

        val item = items.removeAt(fromPosition)
        // Removing the item first shifts later positions down by one.
        var target = toPosition
        if (toPosition > fromPosition)
        {
            target--
        }
        items.add(target, item)
        // The reported destination is the adjusted index. Moving 1 to 4 in [a,b,c,d,e] gives
        // [a,c,d,b,e] and reports 1 to 3.
        notifyMoved(fromPosition, target)
    }

    fun insertAll(position: Int, newList: List<T>)
    {
        this.items.addAll(position, newList)
        // An empty newList still reports an insert of count 0.
        notifyItemRangeInserted(position, newList.size)
    }

    fun setItem(position: Int, item: T)
    {
        this.items[position] = item
        // The new item itself is passed as the payload of a one-position change.
        notifyItemRangeChanged(position, payload = item)
    }

    fun insertItem(position: Int, item: T)
    {
        items.add(position, item)
        notifyItemRangeInserted(position)
    }

}
