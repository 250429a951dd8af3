package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small dark menu of text items opened at a screen point (for example where a long press went
 * down). Picking an item dismisses the menu and reports the item's index in the order added.
 * A null context falls back to the anchor's.
 */
open class ItemPopupMenu(context: Context?, private val anchor: View) : PopupWindow(context ?: anchor.context) {

    private val context: Context = context ?: anchor.context

    private val density = this.context.resources.displayMetrics.density
    private val itemsLayout = LinearLayout(this.context).apply {
        orientation = LinearLayout.VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 6 * density
        }
    }
    private var itemClickListener: ((ItemPopupMenu, Int) -> Unit)? = null

    init {
        contentView = itemsLayout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }

    fun setItems(vararg items: String) {
        itemsLayout.removeAllViews()
        items.forEach { addItem(it) }
    }

    fun addItem(item: String) {
        val position = itemsLayout.childCount
        val padding = (12 * density).toInt()
        val itemView = TextView(context).apply {
            text = item
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(padding * 2, padding, padding * 2, padding)
            setOnClickListener {
                dismiss()
                itemClickListener?.invoke(this@ItemPopupMenu, position)
            }
        }
        itemsLayout.addView(itemView)
    }

    /**
     * point is in screen coordinates; the menu's top-left corner goes there.
     */
    fun showAt(point: Point) {
        showAtLocation(anchor, Gravity.NO_GRAVITY, point.x, point.y)
    }

    fun showAtPoint(point: Point) = showAt(point)

    fun setOnItemClickListener(listener: (ItemPopupMenu, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnMenuClickListener(listener: (ItemPopupMenu, Int) -> Unit) = setOnItemClickListener(listener)
}
