/*
 * Bottom dialog of room tools. Throttled clicks either act at once or store a result code and
 * dismiss. Acting at once means posting room events, flipping stored preferences or opening other
 * screens. onDismiss hands the stored code, or 0, to the registered DismissListener, so
 * setDismissListener must be called before the dialog closes. When the view is created, the
 * buttons are set up from the shared view models, UserSession and PrefsUtils, and the layout id is
 * set in onCreate before that happens.
 */
package com.evleto.live.component.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.dialog.BindingDialogFragment
import app.databinding.DetailInfoBinding
import app.device.ClickThrottle
import app.device.PrefsUtils
import app.navigation.applyBottomInsetPaddingOffset
import res.R
import app.config.NoviceTaskManager
import app.live.ui.ProfileEditFragment
import app.live.ui.RadarToggleFragment
import message.sendMessage
import app.viewmodel.MvRoomViewModel
import app.viewmodel.RoomViewModel
import beauty.BeautyDialog
import com.evleto.live.component.activity.MvRoomSettingActivity
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.fragment.TopLayerFragment
import com.evleto.live.model.UserSession
import app.event.EventLive as RoomEvent

class RoomToolsFragment : BindingDialogFragment<DetailInfoBinding>() {

    /**
     * Both view models are scoped to the host activity, so they share state with the room screen.
     */
    private val roomViewModel: MvRoomViewModel by activityViewModels()
    private val panelViewModel: RoomViewModel by activityViewModels()

    // Code handed to the dismiss listener; 0 when no follow-up action was chosen
    private var dismissResultCode = 0
    private var dismissListener: DismissListener? = null
    /**
     * Starts false for each new dialog and is flipped only by the flash button.
     */
    private var lightState = false

    /**
     * True when the activity's live controls report ready, and also true when there are no
     * controls. The context must be a RoomActivity, or the cast throws.
     */
    private val isSelfMuted: Boolean
        get() = (context as RoomActivity).getLiveControls()?.isReady() ?: true

    // Posts the event to the room with message code 3001
    private fun sendEvent(event: RoomEvent) {
        sendMessage(3001, event)
    }

    override fun DetailInfoBinding.onBindingClick(view: View) {
        // Clicks that come too soon after the previous one are dropped before any branch runs.
        if (ClickThrottle.isRapidClick()) return
        when (view.id) {
            R.id.layout_send_comment -> {
                (parentFragment as? TopLayerFragment)?.showCommentInput()
                dismiss()
            }

            R.id.iv_radar -> RadarToggleFragment().show(childFragmentManager)

            R.id.layout_detail -> ProfileEditFragment().show(childFragmentManager)
            R.id.tv_log -> {
                (parentFragment as? TopLayerFragment)?.openLeaderboard()
                dismiss()
            }

            R.id.layout_sound -> {
                // roomId falls back to 0L when no room info is loaded. Name and cover may be
                // passed as null.
                val intent = Intent(activity, MvRoomSettingActivity::class.java)
                intent.putExtra(
                    "roomId",
                    roomViewModel.roomInfoLiveData.value?.roomId ?: 0L
                )
                intent.putExtra("roomName", roomViewModel.roomInfoLiveData.value?.roomName)
                intent.putExtra("roomNotice", roomViewModel.getKeyword())
                intent.putExtra(
                    "roomCover",
                    roomViewModel.roomInfoLiveData.value?.roomCover
                )
                startActivity(intent)
                dismiss()
            }

            R.id.tog_mic -> {
                // Only the button's look depends on isSelfMuted. Event 272 is sent in both cases.
                if (isSelfMuted) {
                    toggleButton.alpha = 1f
                } else {
                    toggleButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.core_ic_mic,
                        0,
                        0
                    )
                    toggleButton.alpha = 0.5f
                }
                sendEvent(RoomEvent(272))
            }

            R.id.btn_switch_camera -> {
                // The dialog takes no action itself: the listener receives 273 once dismissal
                // finishes.
                dismissResultCode = 273
                dismiss()
            }

            R.id.btn_flash_light -> {
                // While isSelfMuted is true, the flash state and icon stay as they are.
                if (isSelfMuted) return
                lightState = !lightState
                sendEvent(RoomEvent(274, lightState))
                val icon = if (lightState) R.drawable.icon_flash_off else R.drawable.core_ic_mic
                toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            }

            R.id.btn_switch_camera_mode -> {
                dismissResultCode = 275
                dismiss()
            }

            R.id.btn_meihua -> {
                BeautyDialog().show(requireActivity().supportFragmentManager)
                dismiss()
            }

            R.id.btn_big_view -> {
                dismissResultCode = 276
                dismiss()
            }

            R.id.btn_background -> {
                // Example: with the stored value true, the disabled icon and disable text are
                // shown and false is saved. The next opening then reads false and shows the same
                // icon and text.
                val canSee: Boolean = PrefsUtils.getBoolean("switch_effect", true)
                val icon =
                    if (canSee) R.drawable.jtwx_core_ic_disabled else R.drawable.jtwx_core_ic_enable
                countText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
                countText.setText(if (canSee) R.string.jtwx_menu_disable_effects else R.string.jtwx_menu_allow_effects)
                PrefsUtils.putBoolean("switch_effect", !canSee)
            }

            R.id.btn_player_list -> {
                dismissResultCode = 277
                // Clearing this preference keeps the divider hidden on later openings, because
                // onBindingViewCreated checks it.
                divider.visibility = View.GONE
                PrefsUtils.putBoolean("show_sticker_red_dot_", false)
                dismiss()
            }
        }
    }

    override fun DetailInfoBinding.onBindingViewCreated(savedInstanceState: Bundle?) {
        clickListener = this@RoomToolsFragment
        applyBottomInsetPaddingOffset(root)
        // The speaker flag decides which of the two branches below runs.
        isSelected = panelViewModel.isSpeakerEnabled
        ledButton.visibility =
            if (panelViewModel.isInMultiRoom && UserSession.get().led == 120) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (isSelected) {
            toggleButton.alpha = 0.5f
            if (PrefsUtils.getBoolean("show_sticker_red_dot_", true)) {
                divider.visibility = View.VISIBLE
            }
        } else {
            // The password button appears only when the panel's own user index matches the session
            // user and that user has password permission. Its icon depends on whether a password
            // is already set.
            if (panelViewModel.selfUserIdx == UserSession.get().idx &&
                UserSession.get().haveRoomPasswordPermission()
            ) {
                val imageRes = if (UserSession.get().haveRoomPassword()) {
                    R.drawable.core_ic_unlock
                } else {
                    R.drawable.core_ic_lock_outline
                }
                passwordButton.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0)
                passwordButton.visibility = View.VISIBLE
            }
        }

        val canSee = PrefsUtils.getBoolean("switch_effect", true)
        val icon =
            if (canSee) R.drawable.jtwx_core_ic_enable else R.drawable.jtwx_core_ic_disabled
        countText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        countText.setText(if (canSee) R.string.jtwx_menu_allow_effects else R.string.jtwx_menu_disable_effects)

        // Shown only while novice tasks remain and the speaker branch was not taken.
        if (!NoviceTaskManager.hasNoTasks() && !isSelected) {
            nameText.visibility = View.VISIBLE
        }
    }

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The code is 0 unless a button set it. Nothing is delivered when no listener was
        // registered.
        dismissListener?.onDismissed(dismissResultCode)
    }

    interface DismissListener {
        fun onDismissed(code: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before the binding's view is created.
        setLayoutId(R.layout.core_activity_toggle_camera)
    }

    override fun onStart() {
        super.onStart()
        // The panel sits at the bottom of the screen, full width, as tall as its tools.
        setBottomWindowLayout()
    }

    companion object
}
