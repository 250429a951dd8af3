/*
 * Centered, 300 dp wide action dialog for one user, whose id comes from the "userIdx" argument.
 * onCreate stores that id as the view model's roomId. It also loads the room's administrator list
 * and the blacklist, which set isAdmin and isBlack and their labels. onBindingCreated chooses
 * which rows are visible from the session's level and led. onClick routes each button id to
 * view-model calls, nested dialogs or the report screen. Until the replies arrive, isAdmin and
 * isBlack stay false, so an early click takes the not-admin or not-blacklisted branch.
 */
package app.live.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.config.BlacklistManager
import app.databinding.StatsBinding2
import app.dialog.ClickableBindingDialogFragment
import app.device.DensityUtil
import app.res.LayoutIds
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.viewmodel.LiveRoomVM
import com.evleto.live.component.activity.ReportActivity
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.model.RoomMember
import com.evleto.live.model.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class RoomSettingsFragment : ClickableBindingDialogFragment<StatsBinding2>() {

    private var clickListener: View.OnClickListener? = null
    private var isAdmin: Boolean = false
    private var isBlack: Boolean = false
    /**
     * Scoped to this fragment; its roomId holds the target user's id, not the session room.
     */
    private val viewModel by viewModels<LiveRoomVM>()

    fun setClickListener(listener: View.OnClickListener) {
        this.clickListener = listener
    }

    override fun onStart() {
        super.onStart()
        // The 300 dp width is converted to pixels; the height wraps the content.
        setWindowLayout(Gravity.CENTER, DensityUtil.dpToPx(300f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            ResourceIds.startStreamButton -> {
                viewModel.startStream()
            }
            ResourceIds.pkButton -> {
                val dialog = SearchFragment()
                dialog.showDialog(childFragmentManager)
            }
            ResourceIds.restrictButton -> {
                // Each list choice goes through onRestrictDurationSelected, which turns the picked
                // index into a value.
                val items = LayoutIds.restrictDurations
                AlertDialog.Builder(requireContext())
                    .setItems(
                        items
                    ) { dialog, which ->
                        this.onRestrictDurationSelected(
                            dialog,
                            which
                        )
                    }
                    .show()
            }
            ResourceIds.muteButton -> {
                val items = LayoutIds.muteDurations
                AlertDialog.Builder(requireContext())
                    .setItems(
                        items
                    ) { dialog, which ->
                        this.onMuteDurationSelected(
                            dialog,
                            which
                        )
                    }
                    .show()
            }
            ResourceIds.kickButton -> {
                val items = LayoutIds.kickDurations
                AlertDialog.Builder(requireContext())
                    .setItems(
                        items
                    ) { dialog, which ->
                        this.onKickDurationSelected(
                            dialog,
                            which
                        )
                    }
                    .show()
            }
            // When isBlack is set, the user is removed from the blacklist. Otherwise, inside
            // RoomActivity, setMuted gets true when the session's led is above 0; for example, led
            // 90 gives true and led 0 gives false. Elsewhere it gets false. The dialog closes in
            // every case.
            ResourceIds.blacklistButton -> {
                if (isBlack) {
                    BlacklistManager.removeBlackUser(viewModel.roomId)
                } else if (activity is RoomActivity) {
                    if (UserSession.get().led > 0) {
                        viewModel.setMuted(true)
                    } else {
                        viewModel.setMuted(false)
                    }
                } else {
                    viewModel.setMuted(false)
                }
                dismiss()
            }
            ResourceIds.adminButton -> {
                // isAdmin comes from the administrator reply; true stops the stream, false closes
                // the room, and either way the dialog closes.
                if (isAdmin) {
                    viewModel.stopStream()
                } else {
                    viewModel.closeRoom()
                }
                dismiss()
            }
            ResourceIds.reportButton -> {
                // The report screen receives the target user's id under "userId".
                startActivity(Intent(activity, ReportActivity::class.java).putExtra("userId", viewModel.roomId))
            }
        }
    }

    // Item 1 maps to 5, item 2 to 30, anything else to 0.
    private fun onRestrictDurationSelected(dialog: DialogInterface, which: Int) {
        // Index 0 and any index past 2 both give 0; the resulting value is passed to setBitrate.
        val duration = when (which) {
            1 -> 5
            2 -> 30
            else -> 0
        }
        viewModel.setBitrate(duration)
    }

    private fun onMuteDurationSelected(dialog: DialogInterface, which: Int) {
        // Same index mapping as the restrict list, for example index 2 gives 30; the value goes to
        // setQuality.
        val duration = when (which) {
            1 -> 5
            2 -> 30
            else -> 0
        }
        viewModel.setQuality(duration)
    }

    private fun onKickDurationSelected(dialog: DialogInterface, which: Int) {
        // Same index mapping again; the value goes to setVolume.
        val duration = when (which) {
            1 -> 5
            2 -> 30
            else -> 0
        }
        viewModel.setVolume(duration)
    }

    override fun onBindingCreated(binding: StatsBinding2, savedInstanceState: Bundle?) {
        // Routes the layout's click bindings to this fragment's onClick.
        binding.setClickHandler(this)
        val userSession = UserSession.get()
        val userLevel = userSession.level
        val userLed = userSession.led


        // Rows start hidden and are only switched on here. For example, level 10 with led 90 shows
        // the first, third and fourth rows. Level 130 shows every row except the seventh, which
        // needs led 100 or 120.
        if (userLevel == 130) {
            binding.fifthText.visibility = View.VISIBLE
            binding.eighthText.visibility = View.VISIBLE
        }
        if (userLevel == 130 || userLed == 120) {
            binding.secondText.visibility = View.VISIBLE
        }
        if (userLevel == 130 || userLed == 120 || userLed == 100 || userLed == 90) {
            binding.thirdText.visibility = View.VISIBLE
            binding.firstText.visibility = View.VISIBLE
        }
        // The fourth row, the blacklist label, is shown for every user.
        binding.fourthText.visibility = View.VISIBLE
        if (userLed == 100 || userLed == 120) {
            binding.seventhText.visibility = View.VISIBLE
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogRoomSettings)
        // requireArguments throws when the dialog was created without arguments; a missing
        // "userIdx" reads as 0.
        val bundle = requireArguments()
        val userId = bundle.getLong("userIdx")
        viewModel.roomId = userId

        val request = RxHttp.get("/Living/GetRoomAdministrator").add(
            "roomid",
            UserSession.get().roomId
        )
        val responseType = typeOf<List<RoomMember>>().javaType

        // The subscription follows this fragment's lifecycle and delivers on the main thread.
        request.toObservable<List<RoomMember>>(responseType).lifeOnMain(
            this
        )
            .subscribe { roomMembers: List<RoomMember> ->
                val isWithId = roomMembers.find {
                    it.useridx == userId
                } != null

                isAdmin = isWithId
                val isUserAdmin = if (isAdmin) StringRes.adminText else StringRes.notAdminText
                // The seventh row shows the admin or non-admin label.
                getBinding().seventhText.setText(isUserAdmin)
            }




        val blackList = BlacklistManager
        // The fetch refreshes the observed id list. Each emission rechecks the target id and
        // updates both isBlack and the fourth row's text.
        blackList.fetchBlackUsers()
        blackList.getBlackUserIds().observe(this) {
            val isBlackList = BlacklistManager.isBlackUser(userId)
            this.isBlack = isBlackList
            val isBlackText =
                getString(if (isBlackList) StringRes.blacklistedText else StringRes.notBlacklistedText)
            getBinding().fourthText.text = isBlackText
        }

    }
}
