package app.live.ui

import com.evleto.live.model.LiveRoomInfo

/**
 * Told what the user picked in [UserListFragment3]: a user to mention, a user to act on with an
 * action id, or a user whose card to open.
 */
interface UserActionListener {

    fun onUserSelected(user: LiveRoomInfo)

    fun onUserAction(user: LiveRoomInfo, action: Int)

    fun onUserClick(user: LiveRoomInfo)
}
