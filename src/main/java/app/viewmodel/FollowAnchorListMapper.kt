package app.viewmodel

import app.data.PageResult
import bc.e_2
import com.evleto.live.model.FriendGroup

/**
 * Unwraps a paged group result to its item list and drops the paging data.
 */
data object FollowAnchorListMapper : e_2<PageResult<FriendGroup>, List<FriendGroup>> {
    override fun a(it: PageResult<FriendGroup>): List<FriendGroup> = it.list
}
