/*
 * Lists PK battle records from the signed-in user's side. Each row shows the opponent, the win
 * streak, the record time, and a draw, win or lose icon.
 */
package app.adapter

import android.view.View
import app.databinding.CardImageBinding
import app.device.TimeFormatUtils
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import com.evleto.live.model.PkRecord
import com.evleto.live.model.UserSession2

/**
 * 戦績列表
 *
 */
class BattleRecordAdapter(data: List<PkRecord>) :
    BaseBindingAdapter<PkRecord, CardImageBinding>(data, LayoutRes.itemPkRecord) {

    /**
     * Read once when the adapter is built, so a later session change does not affect this adapter.
     */
    private val myIdx = UserSession2.get().idx

    override fun convert(holder: CardImageBinding, item: PkRecord, position: Int) {
        // When the user started the battle, the row shows the receiving side, otherwise the
        // starting side. Either way the row shows the opponent.
        if (item.fromUserIdx == myIdx) {
            holder.pictureView.setImageURI(item.toHead)
            holder.subtitleText.text = item.toName
        } else {
            holder.pictureView.setImageURI(item.fromHead)
            holder.subtitleText.text = item.fromName
        }
        holder.descText.text = getString(holder, StringRes.winStreakFormat, item.winStreak)
        // A streak of 1 or less is hidden, so the text shows only for 2 or more.
        holder.descText.visibility = if (item.winStreak > 1) View.VISIBLE else View.GONE
        holder.titleText.text = TimeFormatUtils.formatIsoTime(item.createdate)
        // The branches are checked in order. A winner id of 0 means a draw, the user's own idx
        // means a win, and any other id means a loss.
        val winIcon = when (item.winUserIdx) {
            0L -> ViewIds.pkDraw
            myIdx -> ViewIds.pkWin
            else -> ViewIds.pkLose
        }
        holder.iconImage.setImageResource(winIcon)
    }
}
