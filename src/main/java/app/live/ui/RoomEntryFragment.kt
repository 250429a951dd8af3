/*
 * Offers two ways into a room. One button starts RoomActivity directly. The other builds an
 * AnchorProfile from the current session and enters through IntentNavigator. Every click reaching
 * onClick, on either id or any other, dismisses the dialog afterwards.
 */
package app.live.ui

import com.evleto.live.component.activity.RoomActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.ClickTextBinding
import app.dialog.BindingDialogFragment
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPaddingOffset
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.UserSession2
import app.res.LayoutRes
import app.res.ResourceIds

class RoomEntryFragment : BindingDialogFragment<ClickTextBinding>() {

    override fun onViewBound(binding: ClickTextBinding, savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.root.applyBottomInsetPaddingOffset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.L2)
    }

    override fun onClick(v: View) {
        if (v.id == ResourceIds.Ud) {
            startActivity(Intent(activity, RoomActivity::class.java))
        }else if(v.id==ResourceIds.Ae){
            // The profile takes its room and server ids from the session's stored mvRoomId and
            // mvServerId and the user from session.idx. roomType is fixed at 3 here.
            val session = UserSession2.get()
            var  anchorProfile=AnchorProfile().apply {
                roomId=session.mvRoomId
                serverId=session.mvServerId
                userIdx=session.idx
                roomType=3
            }
            IntentNavigator.enterRoomFromFragment(this,anchorProfile)
        }
        onDismissDialog()
    }
}
