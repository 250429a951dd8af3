/*
 * Lists rooms with a square picture, a name, a formatted room id, and an icon for the user's role
 * in the room.
 */
package app.adapter

import app.databinding.ManageRoomBinding
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import com.evleto.live.model.ManageRoom

/**
 * 直播 Adapter
 *
 */
class RoomListAdapter(data: List<ManageRoom>) :
    BaseBindingAdapter<ManageRoom, ManageRoomBinding>(data, LayoutRes.itemManageRoom) {

    override fun convert(holder: ManageRoomBinding, item: ManageRoom, position: Int) {
        holder.roomPicture.loadImageSquare(item.roompic, 44)
        holder.nameText.text = item.myname
        holder.roomIdText.text = getString(holder, StringRes.roomIdFormat, item.roomid)
        // Only a lead value of exactly 100 shows the lead icon. Any other value shows the member
        // icon.
        holder.leadIcon.setImageResource(if (item.lead == 100) ViewIds.roomLeadIcon else ViewIds.roomMemberIcon)
    }
}
