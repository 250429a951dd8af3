/*
 * Shows the current room's cover, name, id and fan count, a keyword, and the list returned by
 * GetRoomAdministrator, along with a follow button for the room. Both view models are
 * activity-scoped, so the room id and room info are shared with the host activity. The button's
 * look is always derived from FollowManager.isFollowing for the current room id. A click sends a
 * follow or unfollow request, then shows a toast and repaints the button. Tapping a listed member
 * opens that member's user center.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapter.RankAdapter2
import app.config.FollowManager
import app.databinding.ButtonRecyclerBinding
import app.device.ToastUtils
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.openUserCenter
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringIds
import app.viewmodel.MvRoomViewModel
import app.viewmodel.RoomViewModel
import com.evleto.live.model.RoomMember
import app.error.ErrorHandler
import app.net.ApiRequest
import app.adapter.ItemClickListener
import app.rx.send
import app.rx.sendOnMain
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RoomAdminFragment : BindingDialogFragment<ButtonRecyclerBinding>(), ItemClickListener<RoomMember> {

    /**
     * Both are tied to the activity, so they outlive this dialog and hold the same state as the
     * room screen.
     */
    private val adminViewModel: MvRoomViewModel by activityViewModels()
    private val roomViewModel: RoomViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.roomAdmin)
    }

    override fun onBindingViewCreated(binding: ButtonRecyclerBinding, savedInstanceState: Bundle?) {
        binding.root.applyBottomInsetPaddingOffset()

        binding.clickListener = this
        // Null emissions are skipped. Observing with viewLifecycleOwner stops updates once the
        // dialog's view is destroyed.
        adminViewModel.getRoomInfoLiveData().observe(viewLifecycleOwner) { roomInfo ->
            roomInfo ?: return@observe
            binding.picture.load(roomInfo.roomCover, 66)
            binding.textThree.text = roomInfo.roomName
            binding.textTwo.text = getString(StringIds.roomIdFormat, roomInfo.roomId)
            binding.textOne.text = getString(StringIds.fansCountFormat, roomInfo.fansNum)
        }
        binding.textFour.text = adminViewModel.getKeyword()

        // The button is painted synchronously from cached follow state, while the list arrives
        // later.
        updateAdminButton(binding)
        loadAdministrators(binding)
    }

    /**
     * Load the room's administrator list for the current room.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun loadAdministrators(binding: ButtonRecyclerBinding) {
        // Sends the current room id with type 1 and parses the body as a list of RoomMember.
        val adminRequest = ApiRequest
            .of("/Living/GetRoomAdministrator")
            .set("roomid", roomViewModel.getCurrentRoomId())
            .set("type", 1)
            .parse<List<RoomMember>>(typeOf<List<RoomMember>>().javaType)

        // Results arrive on the main thread, so the adapter can be set directly; each response
        // replaces the whole adapter.
        adminRequest.sendOnMain(this).subscribe { admins ->
            binding.recyclerView.adapter = RankAdapter2(admins).apply {
                setOnItemClickListener(this@RoomAdminFragment)
            }
        }
    }

    /**
     * Show the button appearance for the current follow state of this room.
     */
    private fun updateAdminButton(binding: ButtonRecyclerBinding) {
        // Despite the method name, the styling follows the room's follow state, not any admin
        // role.
        if (FollowManager.isFollowing(roomViewModel.getCurrentRoomId())) {
            binding.button.setTextColor(requireContext().resources.getColor(ResourceIds.followedTextColor))
            binding.button.setText(StringIds.followed)
            binding.button.setBackgroundResource(ResourceIds.followedButtonBackground)
        } else {
            binding.button.setTextColor(requireContext().resources.getColor(ResourceIds.followTextColor))
            binding.button.setText(StringIds.follow)
            binding.button.setBackgroundResource(ResourceIds.followButtonBackground)
        }
    }

    /**
     * Toggle the follow state of the current room.
     */
    private fun onAdminToggleClick() {
        val roomId = roomViewModel.getCurrentRoomId()
        // Captured before the request so the toast can describe the change even after
        // FollowManager's state has moved on.
        val isAlreadyAdmin = FollowManager.isFollowing(roomId)

        // Example: if the room is followed, 0 is sent (unfollow), and on success the
        // unfollowSuccess toast is shown.
        val newState = if (isAlreadyAdmin) 0 else 1
        FollowManager.followRoomRequest(roomId, newState)
            .send(this)
            .subscribe(
                { handleToggleResult(isAlreadyAdmin) },
                { error -> ErrorHandler.handle(error) }
            )
    }

    private fun handleToggleResult(wasAdmin: Boolean) {
        ToastUtils.showToast(
            getString(
                if (wasAdmin) StringIds.unfollowSuccess
                else StringIds.followSuccess
            )
        )
        // Re-reads FollowManager instead of flipping the button locally, so the button shows
        // whatever state FollowManager now reports.
        updateAdminButton(binding)
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: RoomMember, index: Int) {
        // Opens the profile for the tapped member's useridx; the position is not used.
        requireContext().openUserCenter(item.useridx)
    }

    override fun onClick(v: View) {
        // Clicks from any other view id are ignored.
        if (v.id == ResourceIds.followButton) {
            onAdminToggleClick()
        }
    }
}
