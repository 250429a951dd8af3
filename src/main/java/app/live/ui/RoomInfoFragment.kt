/*
 * A non-cancelable dialog shows two pictures. One is the current room's small picture, taken from
 * the activity-scoped RoomViewModel. The other is the session user's big picture. Tapping the
 * unblock button sends an unblock request for the viewer's own user index.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.GiftPanelBinding2
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.res.LayoutRes
import app.res.ResourceIds
import app.socket.SocketManager
import app.viewmodel.RoomViewModel
import com.evleto.live.model.UserSession2

/**
 * 房间信息弹窗：显示房间小图与当前用户大图。
 */
class RoomInfoFragment : BindingDialogFragment<GiftPanelBinding2>() {

    /**
     * activityViewModels gives the same instance the hosting activity and its other fragments use.
     */
    private val roomViewModel: RoomViewModel by activityViewModels()

    override fun onBindingViewCreated(binding: GiftPanelBinding2, savedInstanceState: Bundle?) {
        binding.clickHandler = this
        val root = binding.root
        root.applyBottomInsetPaddingOffset()
        // getRoom can return null, and then a null picture is passed to the loader.
        val anchor = roomViewModel.getRoom()
        binding.coverPicture.loadImageSquare(anchor?.smallPic, 60)
        binding.backgroundPicture.loadImageSquare(UserSession2.get().bigPic, 60)
    }

    override fun onClick(v: View) {
        // Clicks on any other view are ignored.
        if (v.id == ResourceIds.btn_unblock) {
            SocketManager.sendUnblock(roomViewModel.getSelfUserIdx())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialog_room_info)
        isCancelable = false
    }
}
