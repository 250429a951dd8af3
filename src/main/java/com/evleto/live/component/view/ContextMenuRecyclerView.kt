package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose context menus (registerForContextMenu) carry the adapter position of the
 * long-pressed child as a RecyclerContextMenuInfo.
 */
class ContextMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var menuInfo: RecyclerContextMenuInfo? = null

    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo? = menuInfo

    override fun showContextMenuForChild(originalView: View): Boolean {
        if (!recordMenuInfo(originalView)) return false
        return super.showContextMenuForChild(originalView)
    }

    override fun showContextMenuForChild(originalView: View, x: Float, y: Float): Boolean {
        if (!recordMenuInfo(originalView)) return false
        return super.showContextMenuForChild(originalView, x, y)
    }

    /**
     * A view that is not an item (no adapter position) opens no menu.
     */
    private fun recordMenuInfo(originalView: View): Boolean {
        val position = getChildAdapterPosition(originalView)
        if (position == NO_POSITION) return false
        menuInfo = RecyclerContextMenuInfo(position, adapter?.getItemId(position) ?: NO_ID)
        return true
    }

    class RecyclerContextMenuInfo(val position: Int, val id: Long) : ContextMenu.ContextMenuInfo
}
