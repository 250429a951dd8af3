/*
 * Shows a post-session statistics dialog built from a serialized argument, with a blurred anchor
 * photo as its backdrop. newInstance stores the statistics in the arguments; leaveInfo reads them
 * lazily on first use. onBindView fills the counters, and when type is above zero it swaps the
 * time slot for ticket income. It then looks up the anchor in the activity-scoped RoomViewModel
 * and loads that anchor's photo through Fresco, blurring it off the callback and posting it to the
 * UI thread. onViewClick either asks the hosting RoomActivity to leave or opens the live-data
 * screen and finishes the activity.
 */
package app.live.ui2

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.R
import app.dialog.ClickableBindingDialogFragment
import app.databinding.LeaveInfoBinding
import app.device.FrescoUtils
import app.device.TextFormats
import app.device.TimeFormatUtils
import app.navigation.IntentNavigator
import app.viewmodel.RoomViewModel
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.model.LiveStatistics as LeaveInfo
import com.evleto.live.model.UserSession2
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import net.qiujuer.genius.blur.StackBlur

/** Post-session summary card shown after leaving the room, with a blurred anchor backdrop. */
class LeaveInfoFragment : ClickableBindingDialogFragment<LeaveInfoBinding>() {

    private val leaveViewModel: RoomViewModel by activityViewModels()
    /**
     * requireArguments throws if the fragment was created without arguments, so instances must
     * come from newInstance; the key must match the one written there.
     */
    private val leaveInfo: LeaveInfo by lazy {
        requireArguments().getSerializable("leaveinfo") as LeaveInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.leave_info)
        addClickIds(R.id.btn_leave, R.id.btn_live_data)
    }

    override fun onViewClick(binding: LeaveInfoBinding, view: View) {
        val id = view.id
        if (id == R.id.btn_leave) {
            (activity as? RoomActivity)?.leaveRoomPublic()
        } else if (id == R.id.btn_live_data) {
            // Finishing the host activity closes the room screen together with this dialog once
            // the live-data screen is opened.
            IntentNavigator.openAnchorLiveData(this, UserSession2.get().getIdx())
            activity?.finish()
        }
    }

    override fun onBindView(binding: LeaveInfoBinding, savedInstanceState: Bundle?) {
        binding.tvViewCount.text = TextFormats.formatCountTwoDecimals(leaveInfo.viewCount.toLong())
        binding.tvHotCount.text = TextFormats.formatCountTwoDecimals(leaveInfo.hotCount)
        binding.tvReceive.text = TextFormats.formatCountTwoDecimals(leaveInfo.receiveLs)
        var time = leaveInfo.liveTime
        // A password-protected room always shows zero time; for example, a liveTime of 3600 still
        // formats as clock zero.
        if (UserSession2.get().haveRoomPassword()) time = 0
        binding.tvLiveTime.text = TimeFormatUtils.formatSecondsAsClock(time)
        // In this branch tvLiveTime is overwritten with ticket income and the clock moves to
        // tvLiveDuration; the type tag shows only for type 1 and is hidden for 2 and above.
        if (leaveInfo.type > 0) {
            binding.typeTag.visibility = if (leaveInfo.type == 1) View.VISIBLE else View.GONE
            binding.tvLiveTimeLabel.setText(R.string.ticket_income)
            binding.tvLiveTime.text = leaveInfo.ticketIncome.toString()
            binding.tvLiveDuration.text = getString(R.string.live_duration_format, TimeFormatUtils.formatSecondsAsClock(time))
            binding.tvLiveDuration.visibility = View.VISIBLE
        }
        // If no anchor matches or the photo is null, binding ends here and the background keeps
        // its layout default.
        val anchor = leaveViewModel.getAnchorsOrEmpty().firstOrNull { it.idx == leaveInfo.anchorId }
            ?: return
        val photo = anchor.photo ?: return
        FrescoUtils.loadBitmap(photo, object : BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {}
            override fun onNewResultImpl(bmp: Bitmap?) {
                // Bitmap.copy throws on a recycled bitmap, so recycled and null results are
                // dropped.
                if (bmp == null || bmp.isRecycled) return
                // The callback's bitmap is copied before StackBlur.blurNatively runs, so only the copy reaches the
                // view.
                val blurredCopy: Bitmap = bmp.copy(bmp.config, false).apply { StackBlur.blurNatively(this, 50, true) }
                // If the fragment has lost its activity by the time the blur finishes, activity is
                // null and the result is discarded.
                activity?.runOnUiThread { binding.ivBackground.setImageBitmap(blurredCopy) }
            }
        })
    }

    companion object {
        /**
         * Stores info under the same key that leaveInfo reads back.
         */
        fun newInstance(info: LeaveInfo): LeaveInfoFragment {
            val fragment = LeaveInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("leaveinfo", info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
