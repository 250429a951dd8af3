/*
 * Lists bag items. Whether an item is in use drives the selected state of several views, the
 * action label and the name's visibility. Its remaining duration picks the status text and a
 * background drawable level.
 */
package app.adapter

import android.view.View
import app.databinding.OrderBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.BagItem

/**
 * 背包物品列表適配器
 */
class MediaItemAdapter(data: List<BagItem>) :
    BaseBindingAdapter<BagItem, OrderBinding>(data, LayoutRes.itemBag) {

    init {
        addChildClickViewIds(ResourceIds.bagAction)
    }

    override fun convert(holder: OrderBinding, item: BagItem, position: Int) {
        // Selected state is set on the root and three children together, so each view can style
        // itself for an item in use.
        holder.root.isSelected = item.isUse
        holder.timeText.isSelected = item.isUse
        holder.priceText.isSelected = item.isUse
        holder.actionButton.isSelected = item.isUse
        holder.actionButton.text = if (item.isUse) getString(holder, StringRes.bagInUse) else getString(holder, StringRes.bagUse)
        holder.nameText.visibility = if (item.isUse) View.VISIBLE else View.GONE
        holder.timeText.text = item.nickName
        // A null image leaves the picture view as it was. A string containing "webp" is loaded
        // with loadUrl, and any other string goes to setImageURI.
        item.goodsImg?.let {
            if (it.contains("webp")) holder.pictureView.loadUrl(it) else holder.pictureView.setImageURI(it)
        }
        holder.priceText.text = item.channel
        // Durations above 10,000 show the permanent label. Any smaller value is shown as a number
        // of days.
        if (item.duration > 10_000) {
            holder.statusText.setText(StringRes.durationPermanent)
        } else {
            holder.statusText.text = getString(holder, StringRes.durationDays, item.duration)
        }
        // 背景層級:即將到期 2,使用中 1,其他 0
        holder.statusText.background?.let {
            it.setLevel(
                when {
                    // Expiry is checked first. An item in use with a duration of 2 gets level 2,
                    // not 1.
                    item.duration <= 3 -> 2
                    item.isUse -> 1
                    else -> 0
                }
            )
        }
    }
}
