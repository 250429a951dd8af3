/*
 * Shows a message in a dialog that can't be cancelled, with two buttons. addClickIds registers
 * both in onCreate, and their clicks reach onDialogClick. One button calls SocketManager.sendExit
 * and the other calls leaveRoomPublic on the hosting RoomActivity. Either one then closes the
 * dialog.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.databinding.TwoTextButtonBinding
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.stringArgument
import app.socket.SocketManager
import com.evleto.live.component.activity.RoomActivity
import app.res.LayoutRes
import app.res.ResourceIds

class TextDialogFragment : BindingDialogFragment<TwoTextButtonBinding>() {

    companion object {

        fun create(content: String): TextDialogFragment {
            val fragment = TextDialogFragment()
            val args = Bundle()
            args.putString("content", content)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled from the "content" argument that create writes.
     */
    private val content: String? by stringArgument("content")

    override fun onViewBound(binding: TwoTextButtonBinding, savedInstanceState: Bundle?) {
        binding.subtitleText.text = content
        binding.root.applyBottomInsetPaddingOffset()
    }

    override fun onDialogClick(binding: TwoTextButtonBinding, view: View) {
        // The as? cast yields null when the host is not a RoomActivity, so in that case the Ab
        // click only dismisses the dialog.
        if (view.id == ResourceIds.Za) {
            SocketManager.sendExit()
        } else if (view.id == ResourceIds.Ab) {
            (activity as? RoomActivity)?.leaveRoomPublic()
        }
        onDismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setLayoutId(LayoutRes.D2)
        addClickIds(ResourceIds.Za, ResourceIds.Ab)
    }
}
