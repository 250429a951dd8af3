package live

import android.os.Bundle
import android.view.View
import app.databinding.EndLiveFragmentBinding
import app.dialog.ClickableBindingDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds
import com.evleto.live.component.activity.RoomActivity

/**
 * Shown over a room whose anchor stopped broadcasting while the user watched; its button leaves
 * the room.
 */
class RoomClosedFragment : ClickableBindingDialogFragment<EndLiveFragmentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.end_live_fragment)
        addClickIds(ResourceIds.leave)
    }

    override fun onViewClick(binding: EndLiveFragmentBinding, view: View) {
        if (view.id == ResourceIds.leave) {
            (activity as? RoomActivity)?.leaveRoomPublic()
        }
    }
}
