/*
 * Binds a user card with pictures, name, levels, age and sex, badges, an id view, a guard icon and
 * a background. Each optional view is set both ways, shown or hidden, on every bind.
 */
package app.adapter

import android.view.View
import app.databinding.BeautyProfileBinding
import app.navigation.bindPictureView
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import com.evleto.live.model.LiveRoomInfo

class UserCardAdapter(data : List<LiveRoomInfo>) : BaseBindingAdapter<LiveRoomInfo, BeautyProfileBinding>(data, LayoutRes.userCardItem) {

    override fun BeautyProfileBinding.bindItem(item: LiveRoomInfo, position: Int) {
        // 主图片
        firstPicture.loadImageSquare(item.photo, 44)
        // 昵称
        thirdText.text = item.nickname
        vipIcon.setLevel(item.level)
        levelLayout.setLevel(item.grandLevel)
        ageSexLayout.setBirthday(item.birthday, item.sex)
        // The first text appears only when led is 120 and level is not 130.
        val isBadge = item.led == 120 && item.level != 130
        firstText.visibility = if (isBadge) View.VISIBLE else View.GONE
        thirdIcon.visibility = if (item.led == 90) View.VISIBLE else View.GONE
        // 靓号
        if (item.shortIdx <= 0) {
            secondText.text = getString(StringRes.userIdFormat, item.idx)
            secondText.visibility = View.VISIBLE
            beautyView.visibility = View.GONE
        } else {
            beautyView.bind(item.shortBg, item.shortIdx, item.shortColor)
            secondText.visibility = View.GONE
            beautyView.visibility = View.VISIBLE
        }
        // 头像
        bindPictureView(secondPicture, item.headId, 48)
        // Guards 1 and 2 each show their own icon, and any other value hides the icon.
        when (item.guard) {
            1 -> {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(ViewIds.guardIcon1)
            }

            2 -> {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(ViewIds.guardIcon2)
            }

            else -> iconView.visibility = View.GONE
        }

        // VIP takes precedence over guard 1. Guard 2 gets the default background, like any user
        // who is neither VIP nor guard 1.
        var identityLevel: Int
        if (item.isVip) {
             identityLevel = ViewIds.vipCardBg
        } else {
            if(item.guard == 1){
                identityLevel = ViewIds.guardCardBg
            }else{
                identityLevel = ViewIds.defaultCardBg
            }
        }
        root.setBackgroundResource(identityLevel)
    }
}
