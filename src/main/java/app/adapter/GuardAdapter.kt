/*
 * Binds room guard members into a card with a 44-sized avatar, nickname, id, intimacy, guard days
 * and age-gender badge. It registers one item click id in init and shows a remote webp live
 * indicator for online members.
 */
package app.adapter

import androidx.core.view.isVisible
import app.databinding.AgeSexCardBinding
import app.device.TextFormats
import app.navigation.loadRemoteWebp
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.RoomMemberInfo

class GuardAdapter(data: List<RoomMemberInfo>) : BaseBindingAdapter<RoomMemberInfo, AgeSexCardBinding>(data, LayoutRes.itemGuard) {

    init {
        addClickViewIds(ResourceIds.guardItemClick)
    }

    override fun bindItem(binding: AgeSexCardBinding, item: RoomMemberInfo, position: Int) {
        binding.pictureOne.loadImageSquare(item.smallPic, 44)
        binding.textFour.text = item.nickname
        binding.textTwo.text = binding.getString(StringRes.idFormat, item.userIdx)
        binding.textThree.text =
            binding.getString(StringRes.intimacyFormat, TextFormats.formatCountTwoDecimals(item.intimacy))
        // The format takes two arguments in this order: guardDay, then useDay.
        binding.textOne.text = binding.getString(StringRes.guardDaysFormat, item.guardDay, item.useDay)
        binding.ageSexLayout.setAgeGender(item.birthday, item.gender)
        // The indicator is hidden outright for offline members, so a recycled online row does not
        // keep showing it.
        if (item.isOnline) {
            binding.ivLiving.loadRemoteWebp("living1.webp")
            binding.ivLiving.isVisible = true
        } else {
            binding.ivLiving.isVisible = false
        }
    }
}
