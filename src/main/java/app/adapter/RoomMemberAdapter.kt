/*
 * Shows UserProfile4 users and LiveRoomInfo rooms in one layout, with subtitleText acting as a
 * section header. A room gets the room-list header when the item before it is a user. Position 0
 * always gets a user-count header. Every bind reads the whole data list, so a row's header depends
 * on its neighbours.
 */
package app.adapter

import androidx.core.view.isVisible
import app.databinding.PictureButtonBinding2
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.LiveRoomInfo
import com.evleto.live.model.UserProfile4

class RoomMemberAdapter(data: List<Any>) : BaseBindingAdapter<Any, PictureButtonBinding2>(data, LayoutRes.itemRoomMember) {

    init {
        addClickViewIds(ResourceIds.roomMemberClick)
    }

    override fun bindItem(binding: PictureButtonBinding2, item: Any, position: Int) {
        if (item is UserProfile4) {
            binding.pictureView.loadImageSquare(item.head, 44)
            binding.titleText.text = item.nickname
            binding.nameText.text = binding.getString(StringRes.idFormat, item.userId)
            binding.button.setText(StringRes.userAction)
            binding.subtitleText.isVisible = position == 0
        } else if (item is LiveRoomInfo) {
            binding.pictureView.loadImageSquare(item.photo, 44)
            binding.titleText.text = item.nickname
            binding.nameText.text = binding.getString(StringRes.idFormat, item.idx)
            binding.button.setText(StringRes.roomAction)
            // getOrNull returns null at position 0, so a room at the top gets no header from this
            // branch.
            if (getData().getOrNull(position - 1) is UserProfile4) {
                binding.subtitleText.setText(StringRes.roomListHeader)
                binding.subtitleText.isVisible = true
            } else {
                binding.subtitleText.isVisible = false
            }
        }

        // Runs after the type branches and overrides their subtitle. If there are no users and a
        // room comes first, count is 0 and the room header is appended after two line breaks.
        if (position == 0) {
            // Counts the users across the whole list every time row 0 binds.
            val count = getData().count { it is UserProfile4 }
            binding.subtitleText.text = binding.getString(StringRes.userCountHeader, count)
            if (count == 0) {
                binding.subtitleText.append("\n\n" + binding.getString(StringRes.roomListHeader))
            }
            binding.subtitleText.isVisible = true
        }
    }
}
