/*
 * Hosts the live room's slide panel and manages its child fragments: the more-live list, the PK
 * panel, the multi-video panel and the top layer. It observes the activity-scoped live status to
 * place the more-live label. It receives numeric event types through dispatchPkEvent, handles PK
 * and red-packet types itself, then passes every event on to the top layer fragment. Child
 * fragments are added under their class names as tags, and later lookups and removals depend on
 * those tags.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseBindingFragment
import com.evleto.live.component.fragment.TopLayerFragment
import com.evleto.live.component.view.HorizontalSlideLayout
import com.evleto.live.component.view.RedPacketCountdownLayout
import com.evleto.live.model.AnchorProfile as Anchor
import com.evleto.live.model.ChatMessage
import com.evleto.live.model.CountdownInfo2
import com.evleto.live.model.PkIncome
import com.evleto.live.model.PkInfo
import com.evleto.live.model.PkMvp
import com.evleto.live.model.PkRankInfo
import com.evleto.live.model.RedPackageCountdown
import com.evleto.live.model.RedPacketTransfer
import com.evleto.live.model.UserSession2
import app.databinding.SlidePanelBinding
import app.event.StatusEvent
import app.navigation.addStatusBarTopMargin
import app.navigation.dpToPxInt
import app.navigation.setTopMarginPx
import com.evleto.live.component.view.CounterActionListener
import res.DrawableRes
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.socket.sendMessage
import app.device.ClickThrottle
import app.device.KeyboardUtils
import app.viewmodel.LiveStatusViewModel
import app.viewmodel.PkViewModel
import app.viewmodel.RoomViewModel

/**
 * Live room screen: a horizontal slide panel with the more-live list,
 * the PK and multi-video panels and the top layer.
 */
class LiveRoomFragment : BaseBindingFragment<SlidePanelBinding>(),
    CounterActionListener {

    /**
     * Looked up in the top-layer container once the binding is created, and null before that or if
     * the container holds no TopLayerFragment, so every caller uses a safe call.
     */
    var topLayerFragment: TopLayerFragment? = null
        private set

    // ---- ViewModels ----
    private val roomViewModel: RoomViewModel by activityViewModels()

    /**
     * Its status drives the label margin, and the PK code calls finish and setIdle on it when a
     * battle starts or ends.
     */
    private val battleViewModel: LiveStatusViewModel by activityViewModels()

    private val pkViewModel: PkViewModel by activityViewModels()

    // ---- Lifecycle ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three ids registered here are the ones onBindingClick reacts to.
        setLayoutId(LayoutRes.liveRoom)
        addClickIds(ResourceIds.toggleButton, ResourceIds.closeGiftButton, ResourceIds.closeButton)
    }

    override fun SlidePanelBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // Status bar top margin on the menu
        llMenu.addStatusBarTopMargin()

        // ---- Action text: adjust top margin based on live state ----
        battleViewModel.status.observe(viewLifecycleOwner) { status ->
            val topMarginDp = when (status) {
                // Status 2 gives 12 dp. Any other status gives 40 dp only when the speaker is
                // enabled and the session has no room password; otherwise it gives 8 dp. For
                // example, status 1 with the speaker on and a password set gives 8 dp.
                2 -> 12
                else -> {
                    val hasSpeaker = roomViewModel.isSpeakerEnabled
                    when {
                        hasSpeaker && !UserSession2.get().haveRoomPassword() -> 40
                        else -> 8
                    }
                }
            }
            tvMoreLive.setTopMarginPx(topMarginDp.dpToPxInt())
        }
        // ---- Top layer fragment ----
        topLayerFragment = childFragmentManager
            .findFragmentById(ResourceIds.topLayerContainer) as TopLayerFragment?

        // ---- Left: more live fragment ----
        childFragmentManager.beginTransaction()
            .add(ResourceIds.moreLiveContainer, MoreLiveFragment(), MoreLiveFragment::class.java.name)
            .commit()

        // ---- Slide listener ----
        slideLayout.setOnSlideListener(object : HorizontalSlideLayout.OnSlideListener {
            override fun onSlide(changedView: View, offset: Int, slideOffset: Int, dx: Int, dy: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
                if (state == 0) { // idle
                    // The menu counts as open while frameLeft is moved less than its own width.
                    // For example, with a width of 300 and translationX 300, open is false and the
                    // label is shown.
                    val open = frameLeft.translationX < frameLeft.width
                    val left = frameLeft.translationX
                    tvMoreLive.isVisible = !open
                } else {
                    // Any non-idle state dismisses the top layer's loading indicator and hides the
                    // label until the slide settles.
                    topLayerFragment?.dismissLoading()
                    tvMoreLive.isVisible = false
                }
            }
        })

        // ---- Counter view ----
        counterView.setListener(this@LiveRoomFragment)
        // The counter is shown and animated only when the speaker is enabled; otherwise it keeps
        // the visibility set in the layout.
        if (roomViewModel.isSpeakerEnabled) {
            counterView.isVisible = true
            counterView.startAnimation()
        }

        // ---- Multi seat ----
        if (roomViewModel.isInMultiRoom) {
            // It is tagged with its class name so that applyRoomState can find and remove it when
            // the anchor changes.
            childFragmentManager.beginTransaction()
                .add(ResourceIds.fragmentContainer, MultiVideoFragment(), MultiVideoFragment::class.java.name)
                .commit()
        }
    }

    // ---- Click handlers ----

    override fun SlidePanelBinding.onBindingClick(v: View) {
        when (v.id) {
            // The toggle runs before the throttle check, so rapid taps still toggle the panels,
            // while the two close actions are throttled.
            ResourceIds.toggleButton -> { topLayerFragment?.toggleBottomPanels() }
        }
        if (ClickThrottle.isRapidClick()) return
        when (v.id) {
            ResourceIds.closeGiftButton -> {
                sendMessage(3003, StatusEvent())
            }
            ResourceIds.closeButton -> {
                slideLayout.closeContent()
            }
        }
    }

    // ---- Counter action (from CounterView) ----

    override fun onCounterAction() {
        // The counter is hidden first, even when the activity is already gone. Room info is sent
        // only when the grid size is not 2 and a room is known.
        getBinding().counterView.isVisible = false
        if (activity == null) return
        if (roomViewModel.getGridSize() != 2) {
            val info = roomViewModel.getRoom() ?: return
            SocketManager.sendRoomInfo(info.roomId, info.serverId, 0, roomViewModel.getWaitingCount())
        }
    }

    // ---- Panel management ----

    fun hideMenu() { getBinding().slideLayout.snapOpen() }
    fun closeGiftPopup() { topLayerFragment?.closeGiftPopup() }
    fun refreshTopLayer() { topLayerFragment?.clearHandlerCallbacks() }

    // ---- Data dispatch ----

    fun dispatchPkEvent(type: Int, data: Any?) {
        // If there is no activity, nothing is handled and nothing is forwarded.
        val tlf = topLayerFragment
        if (activity == null) return
        when (type) {
            // switched to another anchor
            16 -> {
                // Type 16 requires an Anchor, and the PK-info types below require a PkInfo; these
                // are hard casts, so other data throws.
                applyRoomState(data as Anchor)
            }
            // PK info
            50002,
            50006,
            50010,
            50011 -> {
                val pk = data as PkInfo
                // The new PkInfo is published before the status is finished. The PK fragment is
                // added only if it is absent, so repeated PK-info events do not stack fragments.
                pkViewModel.getSwitchLiveData().value = pk
                battleViewModel.finish()
                addBattleFragment()
            }
            50003 -> {
                if (data is PkIncome) {
                    // These types use soft type checks, so mismatched data or a missing PK
                    // fragment makes them a no-op.
                    findBattleFragment()?.updateProgress(data.fromIncome, data.toIncome)
                }
            }
            50004 -> {
                battleViewModel.setIdle()
                findBattleFragment()?.let {
                    // commitNow removes the fragment synchronously, so a later findBattleFragment
                    // call returns null.
                    childFragmentManager.beginTransaction().remove(it).commitNow()
                }
            }
            50005 -> {
                if (data is PkRankInfo) findBattleFragment()?.bindPkRank(data)
            }
            50007 -> {
                if (data is CountdownInfo2) findBattleFragment()?.updateCountDown(data)
            }
            50009 -> {
                if (data is PkMvp) findBattleFragment()?.showMvp(data)
            }
            // red packet
            50300,
            50301 -> {
                handleRedPacketMessage(data)
            }
            50302 -> {
                // This inflates the stub first if it has never been shown.
                getRedPacketLayout().visibility = View.GONE
            }
        }

        // Every type reaches the top layer, including those handled above and the type 5 chat
        // message built in handleRedPacketMessage.
        tlf?.dispatchEvent(type, data)
    }

    /**
     * Resets the room for a new anchor: it ends any PK panel, removes the old multi-video panel
     * and restores a transparent window background, adds a new panel if the anchor is in a multi
     * room, and closes the menu.
     */
    private fun applyRoomState(anchor: Anchor) {
        battleViewModel.setIdle()
        findBattleFragment()?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        val multiVideoTag = MultiVideoFragment::class.java.name
        childFragmentManager.findFragmentByTag(multiVideoTag)?.let {
            requireActivity().window?.setBackgroundDrawableResource(DrawableRes.transparent)
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        if (anchor.isMultiRoom) {
            childFragmentManager.beginTransaction()
                .add(ResourceIds.fragmentContainer, MultiVideoFragment(), multiVideoTag)
                .commit()
        }
        // The countdown layout is examined only if it was already inflated, so switching anchors
        // never inflates it.
        if (getBinding().vsRedPacketCountdownLayout.isInflated) {
            val layout = inflateViewStub(getBinding().vsRedPacketCountdownLayout) as RedPacketCountdownLayout
            val transfer = layout.transfer
            // The layout stays visible only when its transfer points at a different room than the
            // new anchor's.
            if (transfer == null || transfer.roomId == anchor.roomId) {
                layout.visibility = View.GONE
            }
        }
        getBinding().slideLayout.hideMenu()
    }

    // ---- PK panel ----

    /** Add the PK fragment unless it is already shown */
    private fun addBattleFragment() {
        if (findBattleFragment() != null) return
        childFragmentManager.beginTransaction().apply {
            // replace also removes any other fragment in this container, such as a multi-video
            // panel that shares it.
            replace(ResourceIds.fragmentContainer, PkFragment(), PkFragment::class.java.name)
            commitNow()
        }
    }

    /** Find the PK fragment by tag */
    private fun findBattleFragment(): PkFragment? {
        return childFragmentManager.findFragmentByTag(PkFragment::class.java.name) as? PkFragment
    }

    // ---- Red packet countdown ----

    private fun getRedPacketLayout(): RedPacketCountdownLayout {
        val viewStub = getBinding().vsRedPacketCountdownLayout
        // The stub is inflated lazily, and the status-bar margin is added only on that first
        // inflation so it is never applied twice.
        return if (viewStub.root == null) {
            val root = inflateViewStub(viewStub) as RedPacketCountdownLayout
            root.addStatusBarTopMargin()
            root
        } else {
            viewStub.root as RedPacketCountdownLayout
        }
    }

    /**
     * A countdown is shown directly. A transfer becomes a chat message that is re-dispatched as
     * type 5; no local case matches that type, so it only goes to the top layer. The banner then
     * appears only for another room. For example, with current room 10, a transfer for room 10
     * uses the in-room text and shows no banner, while room 12 uses the out-room text and shows
     * the banner.
     */
    private fun handleRedPacketMessage(data: Any?) {
        if (data is RedPackageCountdown) {
            getRedPacketLayout().showCountdown(data)
            return
        }
        if (data is RedPacketTransfer) {
            val msg = ChatMessage(281)
            val currentRoom = roomViewModel.getRoom()
            msg.content = if (currentRoom != null && data.roomId == currentRoom.roomId) {
                getString(StringRes.redPacketInRoom, data.nickname)
            } else {
                getString(StringRes.redPacketOutRoom, data.nickname)
            }
            msg.roomId = data.roomId
            msg.serverId = data.serverId
            msg.nickname = data.nickname
            msg.userIdx = data.roomId
            dispatchPkEvent(5, msg)
            val user = roomViewModel.getRoom()
            if (user == null || data.roomId != user.roomId) {
                getRedPacketLayout().showTransfer(data)
            }
        }
    }

    // ---- Cleanup ----

    override fun onDestroyView() {
        // The keyboard is hidden while the activity is still reachable, before the base class
        // tears down the view.
        KeyboardUtils.hideKeyboard(activity)
        super.onDestroyView()
    }
}
