/*
 * Binds mount entries into a selectable channel panel whose look follows the item's in-use flag.
 * Two click view ids are registered in init. Each bind sets the selected states, the use/in-use
 * label, the channel style and a duration badge.
 */
package app.adapter

import androidx.core.view.isVisible
import app.databinding.BeautyPanelBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.MountDetail

class ChannelSelectAdapter(data: List<MountDetail>) : BaseBindingAdapter<MountDetail, BeautyPanelBinding>(data, LayoutRes.itemChannelSelect) {

    init {
        addClickViewIds(
            ResourceIds.channelUseClick, ResourceIds.channelItemClick
        )
    }

    override fun bindItem(binding: BeautyPanelBinding, item: MountDetail, position: Int) {

        // Selected state follows isUse for the root, price, hint and confirm views, but the cancel
        // button is always selected.
        binding.root.setSelected(item.isUse)
        binding.cancelButton.setSelected(true)
        binding.priceText.setSelected(item.isUse)
        binding.hintText.setSelected(item.isUse)
        binding.confirmButton.setSelected(item.isUse)
        binding.confirmButton.text =
            if (item.isUse) binding.getString(StringRes.channelInUse) else binding.getString(StringRes.channelUse)
        binding.titleText.isVisible = item.isUse

        binding.beautyView.setChannelStyle(
            item.bgImg, item.shortIdx, item.fontColor
        )

        binding.hintText.text = item.channel
        binding.priceText.text = item.nickName
        // Durations above 10000 show the forever text. Smaller values go into the day format, so 7
        // gives the day string with 7.
        if (item.duration > 10000) {
            binding.countText.setText(StringRes.durationForever)
        } else {
            binding.countText.text = binding.getString(StringRes.durationDays, item.duration)
        }
        val background = binding.countText.background
        // The order of checks matters: a duration of 3 or less gives level 2 even when the item is
        // in use. Otherwise in-use gives 1 and the rest give 0, so an item in use for 30 days gets
        // 1.
        background?.level = when {
            item.duration <= 3 -> 2
            item.isUse -> 1
            else -> 0
        }
    }
}
