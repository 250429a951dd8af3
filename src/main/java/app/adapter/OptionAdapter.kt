/*
 * Shows room option cards and highlights the one whose id equals selectedIndex, which starts at 1.
 * setSelectedIndex only stores the new id, so the caller must rebind rows for the highlight to
 * move. Card 3 can show the room password, and card 2 carries an extra icon.
 */
package app.adapter

import android.view.View
import app.databinding.LiveRoomBaseBinding
import app.live.ui.InfoCard
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringIds
import app.res.StringRes
import app.res.ViewIds
import com.evleto.live.model.UserSession

internal class OptionAdapter(data : MutableList<InfoCard>) : BaseBindingAdapter<InfoCard, LiveRoomBaseBinding>(data, LayoutRes.optionItem) {
    private var selectedIndex = 1

    init {
        addChildClickViewIds(ResourceIds.optionItemClick, ResourceIds.optionSecondaryClick)
    }

    fun setSelectedIndex(index : Int){
        selectedIndex = index
    }

    fun getSelectedIndex() = selectedIndex

    override fun LiveRoomBaseBinding.bindItem(item: InfoCard, position: Int) {
        // Selection compares the card's id, not its position in the list.
        val selected = item.id == selectedIndex
        root.isSelected = selected
        // item.count is passed as the image resource id.
        iconImage.setImageResource(item.count)
        titleText.text = item.title

        // For card 3 the password replaces the description only when the user has the permission
        // and also has a password set.
        if (item.id == 3 && UserSession.get().haveRoomPasswordPermission() && UserSession.get().haveRoomPassword()) {
            valueText.text = getString(StringRes.roomPasswordFormat, UserSession.get().roomPassword)
            passwordGroup.visibility = View.VISIBLE
        } else {
            passwordGroup.visibility = View.GONE
            valueText.text = item.desc
        }

        // The divider is hidden only for card id 1.
        divider.visibility = if (item.id != 1) View.VISIBLE else View.GONE
        if (selected) {
            iconImage.setColorFilter(getColor(StringIds.colorSelected))
        } else {
            iconImage.clearColorFilter()
        }

        titleText.setTextColor(getColor(if (selected) StringIds.colorSelected else StringIds.colorTitleNormal))
        valueText.setTextColor(getColor(if (selected) StringIds.colorDescSelected else StringIds.colorDescNormal))
        // Only card 2 gets a leading icon; passing 0 clears any icon left on a recycled row.
        valueText.setCompoundDrawablesWithIntrinsicBounds(if (item.id == 2) ViewIds.optionType2Icon else 0, 0, 0, 0)
    }

}
