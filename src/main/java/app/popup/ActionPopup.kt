package app.popup

import android.content.Context
import android.view.View

/**
 * An ItemPopupMenu with a single action; the click listener gets index 0.
 */
class ActionPopup(context: Context?, anchor: View) : ItemPopupMenu(context, anchor) {

    fun setTitle(title: String) {
        setItems(title)
    }

    fun setItemText(text: String) = setTitle(text)

    fun setMenuText(text: String) = setTitle(text)
}
