/*
 * Ranks gift senders by list position. The first row gets the top color, and also the badge when
 * showBadge is true. Every row shows its 1-based rank, avatar, name and formatted count.
 */
package app.adapter

import android.view.View
import app.databinding.GiftRankBinding
import app.res.LayoutRes
import app.res.StringIds
import com.evleto.live.model.GiftRecord2
import app.device.TextFormats

/**
 * 收禮排名適配器
 *
 */
class RankAdapter(data: List<GiftRecord2>, private val showBadge: Boolean) :
    BaseBindingAdapter<GiftRecord2, GiftRankBinding>(data, LayoutRes.itemGiftRank) {

    override fun convert(holder: GiftRankBinding, item: GiftRecord2, position: Int) {
        // The badge needs both position 0 and showBadge, so with showBadge false no row shows it.
        holder.badgeIcon.visibility = if (position == 0 && showBadge) View.VISIBLE else View.GONE
        // Both branches set the colors, so a row bound again does not keep the top color.
        if (position == 0) {
            holder.rankText.setTextColor(getColor(holder, StringIds.rankTopColor))
            holder.countText.setTextColor(getColor(holder, StringIds.rankTopColor))
        } else {
            holder.rankText.setTextColor(getColor(holder, StringIds.rankNormalColor))
            holder.countText.setTextColor(getColor(holder, StringIds.rankNormalColor))
        }

        // Position 0 shows "1". The rank comes from the list order, not from the item.
        holder.rankText.text = "${position + 1}"
        holder.avatarPicture.setImage(item.smallpic)
        holder.nameText.text = item.myname
        holder.countText.text = TextFormats.formatCountOneDecimal(item.num)
    }
}
