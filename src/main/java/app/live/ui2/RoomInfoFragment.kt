/*
 * Shows a dialog with the room anchor's avatar, name and id, plus follow and leave buttons. The
 * followed flag is read from FollowRepository in onCreate and drives the button's initial state. A
 * tap on follow sends a request whose success flips the button's label. A tap on leave hands off
 * to the hosting RoomActivity.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.config.FollowRepository
import app.databinding.DraweeButtonBinding
import app.dialog.ClickableBindingDialogFragment
import app.rx.RequestBuilder
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.error.ErrorHandler
import app.viewmodel.RoomViewModel
import com.evleto.live.component.activity.RoomActivity
import live.http.HttpWrapper

class RoomInfoFragment :
    ClickableBindingDialogFragment<DraweeButtonBinding>() {

    private val viewModel: RoomViewModel by activityViewModels()

    private var followed = false

    /**
     * Once followed, the button is disabled, so this dialog offers no way to unfollow.
     */
    private fun updateFollowButton(value: Boolean) {
        binding.tvFollow.apply {
            if (value) {
                setText(StringRes.followed)
                isEnabled = false
            } else {
                setText(StringRes.follow)
                isEnabled = true
            }
        }
    }

    private fun toggleFollow() {
        // The request is bound to this fragment's lifecycle. A failure shows the follow_failed
        // message and leaves the button as it was.
        RequestBuilder.bind(
            HttpWrapper.follow(
                viewModel.selfUserIdx,
                1
            ), this
        ).subscribe(
            { updateFollowButton(!followed) },
            { ErrorHandler.show(it, StringRes.follow_failed) }
        )
    }

    override fun DraweeButtonBinding.handleClick(v: View) {
        when (v.id) {
            ResourceIds.tv_follow -> {
                toggleFollow()
            }
            ResourceIds.leave -> {
                (activity as? RoomActivity)?.leaveRoomPublic()
            }
        }
    }

    private fun bindAnchorInfo(binding: DraweeButtonBinding, smallPic: String, anchorName: String, userIdx: Long) {
        binding.secondText.text = anchorName
        binding.firstText.text = getString(StringRes.user_id_format, userIdx)
        binding.draweeView.setImageURI(smallPic)
    }

    override fun DraweeButtonBinding.bindRoomInfo(savedInstanceState: Bundle?) {
        updateFollowButton(followed)
        // With no room loaded, the anchor fields keep their layout defaults, but the follow button
        // is still set.
        viewModel.room?.let {
            bindAnchorInfo(this, it.smallPic, it.anchorName, it.userIdx)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.drawee_button)
        // Registers the two ids that handleClick matches.
        addClickIds(ResourceIds.tv_follow, ResourceIds.leave)
        followed = FollowRepository.getInstance().isFollowing(viewModel.selfUserIdx)
    }
}
