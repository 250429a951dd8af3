/*
 * Binds each member row with a square photo, the nickname, an age-sex view, a level and the user
 * id filled into user_id_format. Two action views are registered for child clicks.
 */
package app.adapter

import app.databinding.UserCardBinding4
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.MvUpPhoneRequest

class MemberAdapter(data:List<MvUpPhoneRequest>) : BaseAdapter<MvUpPhoneRequest, UserCardBinding4>(data,LayoutRes.item_member) {

    init {
        addChildClickViewIds(ResourceIds.member_action_one,ResourceIds.member_action_two)
    }

    override fun onBind(binding: UserCardBinding4, item: MvUpPhoneRequest, position: Int) {
        binding.avatarPicture.loadImageSquare(item.photo,44)
        binding.descText.text = item.nickName
        // setAgeSexValue always gets 100 as its first argument; only the sex value differs from
        // item to item.
        binding.ageSexLayout.setAgeSexValue(100,item.sex)
        binding.levelLayout.setLevel(item.gradeLevel)
        binding.nameText.text = getString(binding,StringRes.user_id_format,item.userIdx)
    }

}
