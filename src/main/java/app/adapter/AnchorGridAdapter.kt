/*
 * Shows anchors in a list with two row layouts: a card for most anchors and a detail row for
 * anchors whose roomType is 3. getItemViewType picks the layout for each position, and convert
 * sends the binding to the matching bind method by its class. The style given at construction
 * applies to every card and switches all of them between a compact third-width look and a regular
 * half-width look.
 */
package app.adapter

import android.view.View
import androidx.core.view.setPadding
import androidx.databinding.ViewDataBinding
import app.databinding.AnchorCardBinding
import app.databinding.AnchorDetailBinding
import app.device.DensityUtil
import app.device.TextFormats
import app.display.DisplayInfo
import app.res.LayoutRes
import com.evleto.live.model.AnchorProfile

/**
 * 主播列表 Adapter
 *
 */
class AnchorGridAdapter(anchors: List<AnchorProfile>, private val style: Int) :
    BaseMultiBindingAdapter<AnchorProfile>(anchors) {

    init {
        addItemType(TYPE_CARD, LayoutRes.itemAnchorCard)
        addItemType(TYPE_HEADER, LayoutRes.itemAnchorDetail)
    }

    override fun getItemViewType(position: Int): Int {
        // Any roomType other than 3, including 0 or values not known here, falls to the card
        // layout.
        return if (data[position].roomType != 3) TYPE_CARD else TYPE_HEADER
    }

    override fun convert(holder: ViewDataBinding, item: AnchorProfile, position: Int) {

        if (holder is AnchorCardBinding) {
            bindGridCard(holder, item, position)
        } else if (holder is AnchorDetailBinding) {
            bindSignCard(holder, item, position)
        }
    }

    private fun bindGridCard(holder: AnchorCardBinding, item: AnchorProfile, position: Int) {
        holder.nameText.text = item.anchorName
        holder.countText.text = TextFormats.formatCountOneDecimal(item.totalNum.toLong())
        val width: Int
        // Style 204 is the compact look: 2.5 dp padding, 10 sp text, no live icon, and images a
        // third of the screen wide. Any other style uses 13 sp text and half-width images.
        if (style == 204) {
            holder.card.setPadding(DensityUtil.dpToPx(2.5f))
            holder.nameText.textSize = 10f
            holder.countText.textSize = 10f
            holder.liveIcon.visibility = View.GONE
            width = thirdWidth
        } else {
            width = halfWidth
            holder.nameText.textSize = 13f
            holder.countText.textSize = 13f
            // The live icon shows only when pkState is exactly 1.
            holder.liveIcon.visibility = if (item.pkState == 1) View.VISIBLE else View.GONE
        }
        // The title shows only for a positive star level, so 0 or a negative level hides it.
        holder.titleText.visibility = if (item.starLevel > 0) View.VISIBLE else View.GONE
        // The image load width follows the style. On a 1080 px screen it is 360 px for style 204
        // and 540 px otherwise.
        holder.avatarPicture.loadImage(item.bigPic, width)
    }

    /**
     * The detail row puts the formatted count in statusText and the anchor's sign in countText. It
     * always loads the cover at half the screen width.
     */
    private fun bindSignCard(holder: AnchorDetailBinding, item: AnchorProfile, position: Int) {
        holder.coverPicture.loadImage(item.bigPic, halfWidth)
        holder.nameText.text = item.anchorName
        holder.statusText.text = TextFormats.formatCountOneDecimal(item.totalNum.toLong())
        holder.countText.text = item.sign
    }

    companion object {
        private const val TYPE_CARD = 1
        /**
         * Both widths are computed once, the first time the companion is used, from the screen
         * width at that moment.
         */
        private val halfWidth = DisplayInfo.screenWidth() / 2
        private val thirdWidth = DisplayInfo.screenWidth() / 3
        private const val TYPE_HEADER = 3
    }
}
