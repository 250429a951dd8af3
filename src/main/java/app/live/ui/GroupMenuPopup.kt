/*
 * Builds a small popup menu entirely in code: two TextView entries sit in a vertical LinearLayout
 * that becomes the content view. Tapping an entry first dismisses the popup and then hands the
 * tapped view to the listener given to setClickListener. That listener is read only at click time,
 * so it may be set any time after construction; with none set, a tap just closes the menu.
 */
package app.live.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.R
import app.res.IdRes

/**
 * The follow tab's "more" menu: manage follows and manage groups. A picked entry closes the menu
 * and reaches the click listener as a view with the entry's id (IdRes.followManage,
 * IdRes.labelManage).
 */
class GroupMenuPopup(private val context: Context) : PopupWindow(context) {

    /**
     * Converts dp to pixels for the corner radius and the padding; at density 2.0, the 6 dp corner
     * becomes 12 px.
     */
    private val density = context.resources.displayMetrics.density

    private val itemsLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 6 * density
        }
    }

    private var clickListener: View.OnClickListener? = null

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so density and
        // itemsLayout already exist here. Moving this block above them would make addItem use them
        // before they are set.
        addItem(IdRes.followManage, R.string.menu_follow_manage)
        addItem(IdRes.labelManage, R.string.menu_group_manage)
        contentView = itemsLayout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With a background drawable set and isOutsideTouchable on, a touch outside the popup
        // dismisses it.
        isOutsideTouchable = true
        isFocusable = true
    }

    fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    private fun addItem(viewId: Int, textRes: Int) {
        // At density 2.0 this is 24 px, so each entry gets 48 px on the left and right and 24 px
        // at the top and bottom.
        val padding = (12 * density).toInt()
        itemsLayout.addView(TextView(context).apply {
            id = viewId
            setText(textRes)
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(padding * 2, padding, padding * 2, padding)
            setOnClickListener {
                // The popup is gone before the listener runs, so anything the listener opens does
                // not appear under the menu.
                dismiss()
                clickListener?.onClick(it)
            }
        })
    }
}
