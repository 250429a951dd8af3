/*
 * Binds one ranked room member per row: rank text, avatar, nickname, intimacy, guard days and an
 * age/gender badge. Only the first row shows the icon and the pink rank color.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import app.databinding.AgeSexProfileBinding
import app.device.formatCountTwoDecimals
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.RoomMemberInfo

class RankAdapter3(
    data: List<RoomMemberInfo>
) :
    BaseBindingAdapter<RoomMemberInfo, AgeSexProfileBinding>(data, LayoutRes.RANK_ITEM) {
    override fun AgeSexProfileBinding.convert(item: RoomMemberInfo, position: Int) {
        // The rank text comes from item.pos, but the highlight below uses the adapter position, so
        // the top row is styled even if its pos is not 1.
        fifthText.text = item.pos.toString()
        iconView.visibility =
            if (position == 0) View.VISIBLE else View.GONE
        fifthText.setTextColor(Color.parseColor(if (position == 0) "#FF348A" else "#9CA4AD"))
        pictureView.loadImage(
            item.smallPic,
            44
        )
        fourthText.text = item.nickname
        secondText.text = item.intimacy.formatCountTwoDecimals()
        firstText.text = getString(StringRes.GUARD_DAYS, item.guardDay)
        ageSexLayout.setBirthday(
            item.birthday,
            item.gender
        )
    }
}
