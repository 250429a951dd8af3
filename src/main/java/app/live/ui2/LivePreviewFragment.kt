package app.live.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.LivePreviewBinding
import app.dialog.ClickableBindingDialogFragment
import app.event.EventLive
import app.live.ui.RoomSettingsFragment2
import app.socket.sendMessage
import app.viewmodel.LivePreviewVM
import app.viewmodel.RoomViewModel
import beauty.BeautyDialog
import callback.RoomCallbacks
import com.evleto.live.component.activity.RoomActivity
import kotlinx.coroutines.launch

/**
 * The broadcaster's step before going live, over the camera preview: the room's cover, title and
 * notice from the last live (LivePreviewVM), the camera flip, the beauty panel and the room mode
 * (RoomSettingsFragment2). Start hands the title to the room screen, which names the room with it
 * once entered, and ends this step; the close button leaves the screen.
 */
class LivePreviewFragment : ClickableBindingDialogFragment<LivePreviewBinding>() {

    private val previewModel: LivePreviewVM by activityViewModels()
    private val roomViewModel: RoomViewModel by activityViewModels()

    private var listener: RoomCallbacks? = null

    /** The room screen, told when this step ends or the screen should close. */
    fun setListener(listener: RoomCallbacks) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.live_preview)
        addClickIds(R.id.previewClose, R.id.previewFlip, R.id.previewBeauty, R.id.previewMode, R.id.previewStart)
    }

    override fun onBindingCreated(binding: LivePreviewBinding, savedInstanceState: Bundle?) {
        roomViewModel.room?.let { binding.previewCover.loadImageSquare(it.bigPic, 72) }
        // The last live's title, cover and notice; without a notice a random announcement is offered.
        previewModel.roomInfoLiveData.observe(viewLifecycleOwner) { info ->
            if (!info.nickname.isNullOrEmpty() && binding.previewTitle.text.isEmpty()) {
                binding.previewTitle.setText(info.nickname)
            }
            if (!info.photo.isNullOrEmpty()) binding.previewCover.loadImageSquare(info.photo, 72)
            if (!info.notice.isNullOrEmpty()) binding.previewNotice.text = info.notice
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val notice = previewModel.getRandomNotice()
            if (binding.previewNotice.text.isEmpty()) binding.previewNotice.text = notice
        }
        // The mode picked in RoomSettingsFragment2: 1 normal, 2 ticket (its price kept as the waiting count), 3 password.
        val showMode = { mode: Int ->
            binding.previewMode.text = when (mode) {
                2 -> getString(R.string.previewTicketMode, roomViewModel.getWaitingCount())
                3 -> getString(R.string.passwordRoomTitle)
                else -> getString(R.string.normalRoomTitle)
            }
        }
        previewModel.pageNumberLiveData.observe(viewLifecycleOwner, showMode)
        // Its price picker sets a new price and no new mode: shown again when the picker closes.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = showMode(previewModel.pageNumberLiveData.value!!)
        }, true)
    }

    override fun onViewClick(binding: LivePreviewBinding, view: View) {
        when (view.id) {
            R.id.previewClose -> listener?.onClose()
            // The room screen's live controls flip the camera on event 273.
            R.id.previewFlip -> sendMessage(3001, EventLive(273))
            R.id.previewBeauty -> BeautyDialog().show(requireActivity().supportFragmentManager)
            R.id.previewMode -> RoomSettingsFragment2().show(childFragmentManager)
            R.id.previewStart -> {
                val title = binding.previewTitle.text.toString().trim()
                if (title.isNotEmpty()) (activity as? RoomActivity)?.setPendingSid(title)
                listener?.onInfoFinished()
            }
        }
    }
}
