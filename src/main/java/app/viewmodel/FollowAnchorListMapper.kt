/*
 * Unwraps a paged friend-group response into its bare list, so it can serve as an RxJava map step.
 */
package app.viewmodel

import com.evleto.live.model.PageResult
import io.reactivex.rxjava3.functions.Function
import com.evleto.live.model.FriendGroup

data object FollowAnchorListMapper : Function<PageResult<FriendGroup>, List<FriendGroup>> {
    override fun apply(it: PageResult<FriendGroup>): List<FriendGroup> = it.list
}
