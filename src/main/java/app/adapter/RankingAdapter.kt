/*
 * Binds user profiles into a ranking row. The shown rank comes from the adapter position, not from
 * the data. The row also shows the three-decimal sumprice, avatar, vip level, grade and
 * age-gender. The first three positions get a badge image and the top colour.
 */
package app.adapter

import androidx.core.view.isVisible
import app.databinding.VipUserBinding
import app.device.TextFormats
import app.res.LayoutRes
import app.res.StringIds
import app.res.ViewIds
import com.evleto.live.model.UserProfile

class RankingAdapter(data: List<UserProfile>) : BaseBindingAdapter<UserProfile, VipUserBinding>(data, LayoutRes.itemRanking) {

    override fun bindItem(binding: VipUserBinding, item: UserProfile, position: Int) {
        binding.descText.text = item.myname
        // The rank is 1-based, so position 0 shows 1.
        binding.timeText.text = (position + 1).toString()
        binding.nameText.text = TextFormats.formatCountThreeDecimals(item.sumprice)
        binding.avatarPicture.loadImageSquare(item.smallpic, 55)
        binding.vipImage.setLevel(item.level)
        binding.levelLayout.setLevel(item.grade)
        binding.ageSexLayout.setAgeGender(item.birthday, item.gender)
        // Only positions 0 to 2 show the badge and use rankTop. Position 3 hides the badge and
        // uses rankNormal.
        binding.badgeImage.isVisible = position < 3
        binding.timeText.setTextColor(
            binding.getColor(
                if (position < 3) StringIds.rankTop else StringIds.rankNormal
            )
        )
        // Only positions 0 to 2 set a badge image. Later rows keep whatever image they had, and it
        // stays hidden.
        when (position) {
            0 -> binding.badgeImage.setImageResource(ViewIds.rankFirst)
            1 -> binding.badgeImage.setImageResource(ViewIds.rankSecond)
            2 -> binding.badgeImage.setImageResource(ViewIds.rankThird)
        }
    }
}
