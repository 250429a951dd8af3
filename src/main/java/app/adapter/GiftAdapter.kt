/*
 * Shows a grid of gifts and tracks one selected gift, which is enlarged and shows a quantity.
 * selectItem clears the old selection's count and notifies both rows with the partial payload 100,
 * so only the selection visuals are redrawn. Other partial payloads are handled in bindGift: a
 * Boolean toggles the naming badge, and anything else refreshes a goods gift's count. removeItem
 * and replaceItem drop the selection when they touch the selected row. updateList swaps the data
 * and dispatches a computed diff.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ProfileCardBinding
import app.device.DiffCallback
import app.device.ViewUtils
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.GiftInfo
import com.evleto.live.model.GiftNamingSet
import com.evleto.live.model.GoodsGift
import com.evleto.live.model.PlainModel
import com.evleto.live.model.UserSession2

class GiftAdapter(
    list: MutableList<GiftInfo>, private val naming: GiftNamingSet? = null,
    selectedGift: GiftInfo? = list.firstOrNull(),
) : BaseMultiItemAdapter<GiftInfo>(list) {

    /**
     * Defaults to the first gift in the list and can become null through removal, replacement or
     * clearSelection.
     */
    var selectedGift: GiftInfo? = selectedGift
        private set

    override fun bind(binding: ViewDataBinding, dto: GiftInfo, position: Int, payloads: List<Any>) {
        if (binding is ProfileCardBinding) {
            bindGift(binding, dto, position, payloads)
        }
    }

    private fun bindGift(binding: ProfileCardBinding, dto: GiftInfo, position: Int, payloads: List<Any>) {
        // Only the last payload is applied, and a partial bind returns without redoing the full
        // layout below.
        if (payloads.isNotEmpty()) {
            val payload = payloads.last()
            if (payload is Boolean) {
                binding.badgeImage.visibility = if (payload) View.VISIBLE else View.GONE
                binding.coverView.visibility = if (payload) View.VISIBLE else View.GONE
                if (payload) binding.coverView.setImage(UserSession2.get().photo)
            } else if (payload == 100) {
                setSelectedState(binding, dto, dto == selectedGift)
            } else if (dto is GoodsGift) {
                binding.nameText.text = getString(binding, StringRes.goodsCountFormat, dto.goodsCount)
            }
            return
        }
        // Naming is checked by gift id; without a naming set no badge is shown.
        val isName = naming?.isNaming(dto.giftId) == true
        binding.badgeImage.visibility = if (isName) View.VISIBLE else View.GONE
        binding.coverView.visibility = if (isName) View.VISIBLE else View.GONE
        if (isName) binding.coverView.setImage(UserSession2.get().photo)

        // Reset first so setSelectedState's "already selected" shortcut cannot skip loading the
        // icon on a recycled view that was selected for another gift.
        binding.root.isSelected = false
        setSelectedState(binding, dto, dto == selectedGift)
        binding.fansText.text = dto.name
        val type = dto.giftType
        binding.levelText.visibility = if (dto is GoodsGift) View.VISIBLE else View.GONE
        if (dto is GoodsGift) {
            // Durations above 10000 show a fixed long-duration label instead of the number.
            if (dto.duration > 10000) {
                binding.levelText.text = getString(binding, StringRes.longDuration)
            } else {
                binding.levelText.text = getString(binding, StringRes.durationFormat, dto.duration)
            }
            binding.nameText.text = getString(binding, StringRes.goodsCountFormat, dto.goodsCount)
            binding.nameText.visibility = View.VISIBLE
        } else if (type == 3) {
            binding.nameText.text = getString(binding, StringRes.specialPriceFormat, dto.price)
            // INVISIBLE rather than GONE keeps the price line's space when the price is zero or
            // negative, so cells stay aligned.
            binding.nameText.visibility = if (dto.price <= 0) View.INVISIBLE else View.VISIBLE
        } else if (dto.giftType == 5) {
            binding.nameText.text = dto.name
            binding.nameText.visibility = View.VISIBLE
        } else {
            binding.nameText.text = getString(binding, StringRes.priceFormat, dto.price)
            binding.nameText.visibility = if (dto.price <= 0) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setSelectedState(binding: ProfileCardBinding, dto: GiftInfo, selected: Boolean) {
        if (selected) {
            // A freshly selected gift shows at least "X1".
            if (dto.count == 0) dto.count = 1
            binding.countText.text = "X" + dto.count
            binding.countText.visibility = View.VISIBLE
            // Stops here if the view is already selected, so reselecting or a payload-100 rebind
            // only updates the count without reloading the icon.
            if (binding.root.isSelected) return
            binding.root.isSelected = true
            val icon = dto.webpIcon
            if (!icon.isNullOrBlank()) {
                binding.avatarView.loadUrl(icon)
            } else {
                binding.avatarView.setImage(dto.hotIcon)
            }
            // The selected icon is set to 75 square, and the unselected branch sets it back to 60.
            ViewUtils.setSquareSize(binding.avatarView, 75)
        } else {
            binding.root.isSelected = false
            binding.countText.visibility = View.GONE
            ViewUtils.setSquareSize(binding.avatarView, 60)
            binding.avatarView.setImage(dto.hotIcon)
        }
    }

    fun removeItem(position: Int) {
        if (data[position] == selectedGift) selectedGift = null
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun replaceItem(position: Int, entity: PlainModel) {
        if (items[position] == selectedGift) selectedGift = null
        data[position] = entity
        notifyItemChanged(position)
    }

    fun updateList(newList: MutableList<GiftInfo>) {
        // The callback is built before setData replaces the data, so it is given the list as it
        // was before the update.
        val callback = DiffCallback(items, newList)
        setData(newList)
        val diff = DiffUtil.calculateDiff(callback, false)
        diff.dispatchUpdatesTo(this)
    }

    fun selectItem(position: Int) {
        val gift = data[position]
        // Switching to a different gift resets the old gift's count to 0 and redraws its row, if
        // it is still in the list. Reselecting the same gift keeps its count and just rebinds it
        // with payload 100.
        if (gift != selectedGift) {
            selectedGift?.let {
                it.count = 0
                val index = data.indexOfFirst { item -> item == selectedGift }
                if (index != -1) notifyItemChanged(index, 100)
            }
        }
        selectedGift = gift
        notifyItemChanged(position, 100)
    }

    /**
     * Entries that are PlainModel use the empty-cell layout (type 1); all others use the gift
     * layout.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is PlainModel) 1 else 0

    fun clearSelection() {
        selectedGift = null
    }

    init {
        addItemType(0, LayoutRes.itemGift)
        addItemType(1, LayoutRes.itemGiftEmpty)
    }
}
