/*
 * Lists user profiles with age and gender, avatar, nickname and id. showJoinTime decides whether
 * the join time and follow button are used. Online users get a remote live animation, and family
 * and ticket flags toggle two more views.
 */
package app.adapter

import android.view.View
import app.databinding.UserProfileBinding2
import app.navigation.loadRemoteWebp
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.UserProfile7

/**
 * 用戶列表適配器<br>
 *
 */
class UserListAdapter(data: List<UserProfile7>, private val showJoinTime: Boolean) :
    BaseBindingAdapter<UserProfile7, UserProfileBinding2>(data, LayoutRes.itemUserProfile) {

    override fun convert(holder: UserProfileBinding2, item: UserProfile7, position: Int) {
        holder.ageSexLayout.setAgeGender(item.birthday, item.gender)
        holder.avatarView.loadImageSquare(item.photo, 44)
        holder.followingText.text = item.nickname
        //idx
        holder.fansText.text = getString(holder, StringRes.userIdFormat, item.idx)
        // When showJoinTime is false, the bio and follow button are hidden. When it is true, only
        // the bio text is set.
        if (!showJoinTime) {
            holder.bioText.visibility = View.GONE
            holder.followButton.visibility = View.GONE
        } else {
            holder.bioText.text = getString(holder, StringRes.joinTimeFormat, item.jointime)
        }
        // The live indicator loads the remote "living1.webp" only for online users and is hidden
        // for everyone else.
        if (item.isOnline) {
            holder.ivLiving.loadRemoteWebp("living1.webp")
            holder.ivLiving.visibility = View.VISIBLE
        } else {
            holder.ivLiving.visibility = View.GONE
        }
        // nicknameText follows isFamily and levelText follows isTicket. Each is shown only when
        // its flag is true.
        holder.nicknameText.visibility = if (item.isFamily) View.VISIBLE else View.GONE
        holder.levelText.visibility = if (item.isTicket) View.VISIBLE else View.GONE
    }
}
