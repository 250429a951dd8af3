/*
 * Shows beauty items as avatar tiles and tracks one selection by type code rather than by
 * position. selectItem finds the old selected row by scanning for that type, then refreshes both
 * rows with a payload. The bind then only restyles colors and shape, without reloading the image
 * and title. updateItems swaps the list and the corner style together.
 */
package beauty

import app.adapter.BaseBindingAdapter
import app.databinding.CircleAvatarBinding
import app.navigation.dpToPxInt
import app.res.ColorRes
import app.res.LayoutRes

/**
 * Beauty Item Adapter
 */
class BeautyAdapter(beautyItems: List<BeautyItem>) :
    BaseBindingAdapter<BeautyItem, CircleAvatarBinding>(
        ArrayList(beautyItems), LayoutRes.BEAUTY_ITEM_BINDING
    ) {

    /**
     * Item 101 starts selected until selectItem or setSelectedType changes it. If no item has this
     * type, no row is highlighted.
     */
    private var selectedType = 101
    private var circleMode = true

    fun updateItems(newList: List<BeautyItem>, circleMode: Boolean) {
        this.circleMode = circleMode
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun CircleAvatarBinding.bindItemWithPayloads(
        item: BeautyItem,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val isSelected = item.type == selectedType
        nameText.setTextColor(getColor(if (isSelected) ColorRes.ACCENT else ColorRes.TEXT_NORMAL))
        avatarView.setBorderColor(getColor(if (isSelected) ColorRes.ACCENT else ColorRes.BORDER_NORMAL))
        avatarView.setRoundAsCircle(circleMode)
        // The radius is set only in rounded-rectangle mode; circle mode leaves it as it was.
        if (!circleMode) {
            avatarView.setRadius(dpToPxInt(5))
        }
        // Payload binds from selectItem stop here, so only the selection styling changes.
        if (!payloads.isEmpty()) return
        avatarView.setImageResource(item.imageRes)
        nameText.setText(item.title)
    }

    /**
     * Update Selection State
     */
     fun selectItem(position: Int) {
        val currentItem = items.get(position)
        var prevPosition = -1
        // Stops at the first match. Items of the same type are equal, so one selected row is
        // assumed.
        for (i: Int in items.indices) {
            if (items.get(i).type == selectedType) {
                prevPosition = i
                break
            }
        }

        if (prevPosition != -1) {
            notifyItemChanged(prevPosition, 0)
        }

        selectedType = currentItem.type
        notifyItemChanged(position, 1)
    }

    /**
     * Gives no notify, so visible rows keep their old styling until they are bound again.
     */
    fun setSelectedType(selectedType: Int) {
        this.selectedType = selectedType
    }
}
