/*
 * Binds each medal into a summary row with its name, its icon loaded square at size 80, and a lit
 * or unlit label, showing the name at half opacity when the medal is unlit.
 */
package app.adapter

import app.databinding.UserSummaryBinding
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.MedalInfo

class MedalAdapter(data: List<MedalInfo>) :
    BindingAdapter<MedalInfo, UserSummaryBinding>(data, LayoutRes.item_medal) {
    override fun bindItem(binding: UserSummaryBinding, item: MedalInfo, position: Int) {
        binding.descriptionText.text = item.medalName
        binding.avatarPicture.loadImageSquare(item.medalIcon,80)
        // Only a medalBright of exactly 1 counts as lit; any other value takes the dimmed branch.
        if(item.medalBright == 1){
            binding.descriptionText.alpha = 1f
            binding.nameText.text = formatString(binding, StringRes.medal_lit)
        }else{
            binding.descriptionText.alpha = 0.5f
            binding.nameText.text = formatString(binding, StringRes.medal_unlit)
        }
    }
}
