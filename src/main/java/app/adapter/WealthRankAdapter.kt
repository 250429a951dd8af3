/*
 * Lists the wealth ranking by position. The first three rows show a medal background with no
 * number, and every later row shows its 1-based rank as text.
 */
package app.adapter

import app.databinding.UserInfoBinding3
import app.device.TextFormats
import app.res.LayoutRes
import app.res.ViewIds
import com.evleto.live.model.UserSummary

/**
 * 富豪榜排名適配器
 *
 */
class WealthRankAdapter(list: List<UserSummary>) :
    BaseBindingAdapter<UserSummary, UserInfoBinding3>(list, LayoutRes.itemWealthRank) {

    override fun convert(holder: UserInfoBinding3, item: UserSummary, position: Int) {
        holder.levelText.text = item.name
        // The name goes into levelText and the cash, with three decimals, into nameText.
        holder.nameText.text = TextFormats.formatCountThreeDecimals(item.cash)
        holder.avatarView.setImageURI(item.head)
        holder.userLevelLayout.setLevel(item.grade)
        // 前三名顯示獎牌圖示,其餘顯示名次數字
        val resId = when (position) {
            0 -> ViewIds.rankFirst
            1 -> ViewIds.rankSecond
            2 -> ViewIds.rankThird
            else -> -1
        }
        // Both branches set the text and the background, so a row bound again never keeps an
        // earlier medal or number. For example, position 4 shows "5" with no background.
        if (resId != -1) {
            holder.genderText.text = ""
            holder.genderText.setBackgroundResource(resId)
        } else {
            holder.genderText.text = "${position + 1}"
            holder.genderText.background = null
        }
    }
}
