/*
 * Binds each RoomMember into a row with a square photo, the nickname and useridx filled into
 * user_id_format, and registers one action view for child clicks.
 */
package app.adapter

import app.databinding.ActionButtonBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.RoomMember

class UserAdapter(data:List<RoomMember>) : BaseAdapter<RoomMember, ActionButtonBinding>(data,LayoutRes.item_user) {


    init {
        addChildClickViewIds(ResourceIds.user_action)
    }


    override fun onBind(binding: ActionButtonBinding, item: RoomMember, position: Int) {
        binding.avatar.loadImageSquare(item.photo,44)
        binding.nameText.text = item.nickname
        binding.valueText.text = getString(binding,StringRes.user_id_format,item.useridx)
    }
}
