/*
 * Runs a live room either as a viewer of the anchor named in the launching intent or, when no
 * anchor is given, as a broadcaster in the user's own room once camera and audio permission is
 * granted. RoomViewModel holds the room, anchor list, host and speaker, loading and paused flags.
 * SocketManager sends enter, leave and quit requests, and bus events, switched on by code in
 * handleEvent, drive view-model updates, player or broadcaster calls, dialogs and forwards to the
 * LiveRoomFragment overlay through notifyOverlay. Every room switch, whether from a new intent, a
 * swipe in RoomSlideLayout or a bus event, goes through enterRoom, which resets state and sends
 * the enter request 200 ms later. releaseRoom drops the bus subscription and the connectivity
 * receiver once the activity is finishing.
 */
package com.evleto.live.component.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import callback.RoomCallbacks
import com.evleto.live.AppHolder
import com.evleto.live.component.view.RoomSlideLayout
import com.evleto.live.model.ActionModel
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.PlayInfo as AnchorUpInfo
import com.evleto.live.model.BreakEggChat
import com.evleto.live.model.UserIdxPair as ChangeWatchAnchor
import com.evleto.live.model.ChatMessage
import com.evleto.live.model.UserGradeInfo as EventFollow
import com.evleto.live.model.UserExpInfo as ExperienceInfo
import com.evleto.live.model.FamilyInfo2
import com.evleto.live.model.GiftRecord as GiftChannel
import com.evleto.live.model.LiveStatistics
import com.evleto.live.model.StatusMessage as LiveStatus
import com.evleto.live.model.PkInfo
import com.evleto.live.model.RedPackageCountdown
import com.evleto.live.model.RedPacketRankList as RedPacketRanks
import com.evleto.live.model.LiveRoomInfo as RoomUser
import com.evleto.live.model.RoomWarning as RoomWaring
import com.evleto.live.model.TicketRoomInfo
import com.evleto.live.model.AnchorSwitch as UserEnterInfo
import com.evleto.live.model.UserSession
import com.evleto.live.model.UserProfile6 as Voice1v1PhoneInfo
import com.facebook.drawee.view.SimpleDraweeView
import app.config.AppConfigManager
import app.config.EventBus2
import com.rxjava.rxlife.RxLife
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import app.config.GiftManager
import app.live.ui.TextDialogFragment as LiveNoticeDialog
import app.live.ui.LoadingDialog
import app.live.ui.MessageDialogFragment
import app.live.ui.PasswordDialog
import app.live.ui.RankFragment
import app.live.ui.RedPacketCoinFragment
import app.live.ui.RedPacketDialog
import app.live.ui.HighlightDialogFragment as RoomWarningDialog
import app.live.ui.PasswordDialog as TicketDialog
import app.live.ui.AnchorGuardDialog
import message.Message as Event
import app.event.RoomSwitch as EventChangeRoom
import app.event.StatusEvent as EventExitRoom
import app.event.EventLive
import app.event.EventShare
import app.event.KickOutEvent as KickOut
import app.event.ValueTriple as Parameter
import app.event.RoomStatusEvent as RoomMessage
import beauty.BeautyEffects
import app.navigation.IntentNavigator
import app.live.ui2.AgoraVideoFragment
import app.live.ui2.BuyTicketFragment
import app.live.ui2.LeaveInfoFragment
import app.live.ui2.LiveRoomCallback as LivePlayer
import app.live.ui2.LiveRoomFragment
import live.RoomClosedFragment
import app.live.ui2.LivePreviewFragment as RoomInfoFragment
import app.live.ui2.VideoPkFragment
import app.media.PermissionHelper
import app.live.AgoraLiveFragment
import app.live.LiveControls
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.dialog.BaseFragment
import app.device.CommonUtils
import app.device.FragmentDialogUtils
import app.device.KeyboardObserver
import app.device.NetworkUtils
import app.device.PrefsUtils as PrefsUtil
import util.RoomNotifier
import app.device.TextFormats
import app.device.ToastUtils
import app.viewmodel.BsGameViewModel
import app.viewmodel.LiveStatusViewModel
import app.viewmodel.MvRoomViewModel
import app.viewmodel.RoomViewModel
import java.util.concurrent.TimeUnit

/**
 * Live room screen.
 */
class RoomActivity : BaseActivity(), RoomCallbacks {

    /**
     * Activity-scoped view model holding the current room, the anchor list, the host and the
     * speaker, loading and paused flags that nearly every event branch reads or changes.
     */
    private val roomViewModel: RoomViewModel by viewModels()
    /**
     * Only its timer is used here: exitRoomDelayed stops it before sending the quit request.
     */
    private val redPacketViewModel: LiveStatusViewModel by viewModels()
    private val gameViewModel: BsGameViewModel by viewModels()


    private lateinit var roomSlideLayout: RoomSlideLayout
    /**
     * Holds the KeyboardObserver built in onResume; onPause detaches it and sets this to null, so
     * it is non-null only while resumed.
     */
    private var slideHandler: KeyboardObserver? = null
    /**
     * Non-null only while registered. releaseRoom and onDestroy both unregister it and then null
     * it, so whichever runs second skips the unregister, which would otherwise throw for an
     * unknown receiver.
     */
    private var networkReceiver: ConnectivityReceiver? = null
    private lateinit var permissionHelper: PermissionHelper

    // Fragments
    private var liveFragment: LivePlayer? = null
    /**
     * Broadcaster controls, set only by showChatAndAnchorList and returned by getLiveControls. It
     * stays null for viewers, so its calls in the event branches are no-ops there.
     */
    private var chatFragment: LiveControls? = null
    /**
     * The RoomInfoFragment added next to the broadcaster controls; onInfoFinished removes it and
     * clears this field.
     */
    private var anchorListFragment: RoomInfoFragment? = null
    /**
     * The LiveRoomFragment overlay that receives most events through notifyOverlay. It stays null
     * until showGiftOverlay runs, and events sent before then are dropped.
     */
    private var overlayFragment: LiveRoomFragment? = null
    /**
     * While non-null, the 20031 and 20040 branches and showRoomClosedDialog stop early; enterRoom
     * and releaseRoom reset it to null.
     */
    private var pendingFragment: Fragment? = null

    // State
    private var pendingRefresh = false
    /**
     * Follow target taken from EventChangeRoom.followIdx. It is sent with sendFollowState once a
     * 20003 result of 1 arrives and is then reset to 0, which means nothing is pending.
     */
    private var pendingUserIdx: Long = 0L
    /**
     * True from changeRoom until delayedEnterRoom runs. A second changeRoom call while it is true
     * cancels the earlier 200 ms enter timer.
     */
    private var switchingRoom = false
    private var networkReady = true
    private var dialog: AlertDialog? = null

    // Disposables
    private var delayedCloseDisposable: Disposable? = null
    /**
     * The 200 ms enter timer from enterRoom, disposed by changeRoom when another switch starts
     * before it fires.
     */
    private var roomChangeDisposable: Disposable? = null
    /**
     * The bus subscription that feeds onEventReceived. It is disposed in releaseRoom and before
     * each subscribe in onCreate, so only one subscription is active.
     */
    private var eventSubscription: Disposable? = null

    /**
     * Set through setPendingSid. After a successful enter in speaker mode it is sent with
     * sendRoomName for the session's room.
     */
    private var pendingSid: String? = null
    /**
     * Anchors from the "follow_list" extra, in the order given. Swipe positions from
     * RoomSlideLayout index into this list.
     */
    private val anchorList = ArrayList<AnchorProfile>()

    companion object {
        // The anchor goes under "enter_room", the extra that parseRoomIntent tries first.
        fun createIntent(context: Context, anchor: AnchorProfile): Intent {
            return Intent(context, RoomActivity::class.java).apply {
                putExtra("enter_room", anchor)
            }
        }
    }

    // ======================== Lifecycle ========================

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(false)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityRoom)

        // Initialize room slide layout; onResume attaches its keyboard handler
        roomSlideLayout = findViewById(ResourceIds.roomSlideLayout)

        // Network receiver
        networkReceiver = ConnectivityReceiver()
        val filter = IntentFilter().apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) }
        // Registered here and unregistered in releaseRoom, which runs from onPause once the
        // activity is finishing, or else in onDestroy.
        registerReceiver(networkReceiver, filter)

        // Must run before the else branch below, because requestPermissions uses the lateinit
        // helper.
        initPermissionHelper()

        val anchor = parseRoomIntent(intent)
        if (anchor != null) {
            roomViewModel.setRoom(anchor)
            // Null and non-legal entries are dropped, so swipe positions refer to the filtered
            // list, not to the extra as sent.
            intent.getParcelableArrayListExtra<AnchorProfile>("follow_list")?.let { list ->
                for (item in list) {
                    if (item != null && item.isLegal) anchorList.add(item)
                }
            }
            AppHolder.getInstance().setUserInfo(anchor)
            roomSlideLayout.setAnchors(anchorList)
            // indexOf relies on AnchorProfile equality; if the entered anchor is not in the
            // filtered list, the index passed is -1.
            roomSlideLayout.setAnchorIndex(anchorList.indexOf(anchor))
            roomSlideLayout.setOnSlideListener { pos -> onAnchorSelected(pos) }

            // Multi rooms get no player fragment; enterRoom also removes the player when switching
            // into one.
            if (!roomViewModel.isInMultiRoom()) {
                openLiveFragment(anchor)
            }
            // Only the viewer path adds the overlay here. The broadcaster path gets it later
            // through onInfoFinished, once the controls exist.
            showGiftOverlay()
        } else {
            // No anchor in the intent: broadcast from the own room once permissions are granted
            roomViewModel.setPaused(true)
            roomViewModel.setGestureDirection(1)
            requestPermissions()
        }

        // Disposing first keeps a single live subscription, so events are not handled twice.
        RxLife.dispose(eventSubscription)
        // Events are delivered on the main thread with errors not delayed and a buffer of 256.
        // life(this) ties the subscription to this activity's lifecycle.
        eventSubscription = EventBus2.observe(Event::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { event -> onEventReceived(event) }

        // Only status 1 shows a notice. Posting null consumes the value, so the same notice is not
        // shown again when the LiveData delivers to a new observer.
        UserSession.get().liveStatus.observe(this, Observer<LiveStatus?> { status ->
            if (status != null && status.status == 1) {
                UserSession.get().liveStatus.postValue(null)
                LiveNoticeDialog.create(status.content).showDialog(supportFragmentManager)
            }
        })

        // Back presses go through the same speaker and loading checks as bus code 3003, using a
        // freshly built EventExitRoom.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleExitRoom(EventExitRoom())
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val anchor = parseRoomIntent(intent)
        if (anchor != null) {
            // A new intent for the room already shown is ignored. An intent without a parsable
            // anchor is also ignored, because the outer check fails.
            if (anchor.userIdx == roomViewModel.getSelfUserIdx()) return
            changeRoom(EventChangeRoom(anchor))
        }
    }

    override fun onPause() {
        super.onPause()
        slideHandler?.detach()
        slideHandler = null
        // Teardown runs as soon as a finishing activity pauses, rather than waiting for onDestroy,
        // so no bus event is handled during the closing transition.
        if (isFinishing) {
            releaseRoom()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume attaches a new keyboard handler; onPause detaches it.
        val handler = KeyboardObserver(roomSlideLayout, true)
        slideHandler = handler
        handler.setListener { show, height -> onMicToggled(show, height) }
        // pendingRefresh defers onInfoFinished to the next resume; a failed share result in
        // handleShareResult clears it first.
        if (pendingRefresh) {
            pendingRefresh = false
            onInfoFinished()
        }
    }

    override fun onDestroy() {
        // releaseRoom may already have unregistered and nulled the receiver, in which case this
        // block is skipped.
        networkReceiver?.let {
            unregisterReceiver(it)
            networkReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Without the super call, nothing the superclass would save, including the fragment manager's
     * state, is written to outState. The fragment transactions here use the state-loss-tolerant
     * commits.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved
    }

    // ======================== Public Accessors ========================

    fun getLiveControls(): LiveControls? = chatFragment

    // ======================== Room Intent Parsing ========================

    /**
     * Parses the room intent to extract [AnchorProfile].
     * Supports both the parcelable extra and the userId/roomId/serverId extras.
     */
    private fun parseRoomIntent(intent: Intent?): AnchorProfile? {
        if (intent == null) return null
        var anchor: AnchorProfile? = intent.getParcelableExtra("enter_room")
        // Fallback when the parcelable extra is absent: build the anchor from numeric extras. All
        // three must be positive, or null is returned.
        if (anchor == null) {
            val userId = IntentNavigator.getLongExtraSafe(intent, "userId", 0L)
            // roomId defaults to userId. For example, userId 5 and serverId 3 with no roomId give
            // AnchorProfile(5, 5, 3). A missing serverId defaults to 0 and gives null.
            val roomId = IntentNavigator.getLongExtraSafe(intent, "roomId", userId)
            val serverId = IntentNavigator.getIntExtraSafe(intent, "serverId", 0)
            if (userId > 0 && roomId > 0 && serverId > 0) {
                anchor = AnchorProfile(userId, roomId, serverId)
            }
        }
        return anchor
    }

    // ======================== Fragment Navigation ========================

    /**
     * Adds the player fragment for the given anchor.
     */
    private fun openLiveFragment(anchor: AnchorProfile) {
        // The config flag chooses the player class; either one becomes liveFragment and gets the
        // anchor under "anchor". liveFragment stays null for broadcasters and in multi rooms.
        if (AppConfigManager.isEnabledFlag()) {
            val fragment = AgoraVideoFragment().apply {
                arguments = Bundle().apply { putParcelable("anchor", anchor) }
            }
            liveFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(ResourceIds.liveContainer, fragment)
            // A synchronous commit means enterRoom's findFragmentById check sees the player at
            // once, and it still works after state is saved.
            transaction.commitNowAllowingStateLoss()
        } else {
            val fragment = VideoPkFragment().apply {
                arguments = Bundle().apply { putParcelable("anchor", anchor) }
            }
            liveFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(ResourceIds.liveContainer, fragment)
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Shows the room password dialog.
     */
    private fun showAnchorInfoDialog() {
        val dialogFragment = TicketDialog()
        dialogFragment.showDialog(supportFragmentManager)
        // Password mode, not ticket mode, so the listener receives a numeric password. Both
        // callbacks read the current room with !! and need one to be set.
        dialogFragment.setTicketMode(false)
        dialogFragment.setListener(object : TicketDialog.Listener {
            // Cancelling the password prompt opens a conversation with the room's anchor instead
            // of entering.
            override fun onCancel() {
                val room = roomViewModel.getRoom()
                IntentNavigator.openConversation(this@RoomActivity, room!!.userIdx, room.anchorName, room.smallPic)
            }

            // Sends the enter request again, this time with the password; a wrong one comes back
            // as a 20003 result of 7.
            override fun onPasswordEntered(password: Int) {
                val room = roomViewModel.getRoom()
                SocketManager.sendEnter(room!!.roomId, room.serverId, password)
            }
        })
    }

    /**
     * Enters a room from the given anchor profile.
     * Handles fragment swaps for multi/single mode, notifies the overlay,
     * and sends the enter request after a short delay.
     */
    private fun enterRoom(anchor: AnchorProfile?) {
        if (anchor == null) return

        // Clears the previous room's ticket screen and week badge before the new room's results
        // arrive.
        removeFragmentByClass(BuyTicketFragment::class.java)
        findViewById<SimpleDraweeView>(ResourceIds.weekBadge).visibility = View.GONE

        val player = liveFragment
        // Multi rooms drop the player. Single rooms either add a player when the container is
        // empty or hand the new anchor to an added player. A player that exists but is not added
        // gets neither call.
        if (anchor.isMultiRoom) {
            if (player is Fragment) {
                removeFragment(player)
            }
            liveFragment = null
        } else if (supportFragmentManager.findFragmentById(ResourceIds.liveContainer) == null) {
            openLiveFragment(anchor)
        } else if (player is Fragment && player.isAdded) {
            player.onRoomSelected(anchor)
        }

        // A pending fragment belongs to the old room, so it is removed before the state reset.
        if (pendingFragment != null) {
            removeFragment(pendingFragment!!)
            pendingFragment = null
        }

        // The old room is left before the view model is reset and given the new room. The host
        // stays null until a 20010, 20016 or 20018 event sets one.
        SocketManager.leaveRoom()
        roomViewModel.clearRoomState()
        roomViewModel.setRoom(anchor)
        roomViewModel.setHost(null)

        AppHolder.getInstance().setUserInfo(anchor)
        refreshRoomInfo()

        val overlay = overlayFragment
        if (overlay != null && overlay.isAdded) {
            // Overlay event 16 carries the new anchor, so the overlay can switch rooms before the
            // enter result arrives.
            overlay.dispatchPkEvent(16, anchor)
        }

        // The enter request is sent 200 ms later on the main thread. A changeRoom call within that
        // window disposes this timer, so only the latest target is entered.
        roomChangeDisposable = Completable.timer(200L, TimeUnit.MILLISECONDS).lifeOnMain(this)
            .subscribe { delayedEnterRoom(anchor) }
    }

    /**
     * Uses the enter overload without a password; showAnchorInfoDialog sends the one with a
     * password.
     */
    private fun delayedEnterRoom(anchor: AnchorProfile) {
        SocketManager.sendEnter(anchor.roomId, anchor.serverId)
        switchingRoom = false
    }

    /**
     * Adds the [LiveRoomFragment] overlay if not already present.
     */
    private fun showGiftOverlay() {
        // Repeat calls do nothing once the overlay exists. Unlike the player, the commit is
        // asynchronous.
        if (overlayFragment != null) return

        overlayFragment = LiveRoomFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(ResourceIds.overlayContainer, overlayFragment!!, LiveRoomFragment::class.java.name)
        transaction.commitAllowingStateLoss()
    }

    // ======================== Chat / UI Fragments ========================

    /**
     * Shows the broadcaster's live controls
     * and [RoomInfoFragment].
     */
    private fun showChatAndAnchorList() {
        // Needs a room, which joinRoomFromCache sets just before calling this.
        if (roomViewModel.getRoom() == null) return

        // The broadcaster controls take the liveContainer that viewers use for the player. The
        // room info fragment goes above them in overlayContainer and calls back into this
        // activity.
        val controls = AgoraLiveFragment()
        chatFragment = controls
        val info = RoomInfoFragment()
        info.arguments = Bundle().apply { putParcelable("anchor", roomViewModel.getRoom()) }
        anchorListFragment = info
        info.setListener(this)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(ResourceIds.liveContainer, controls, LiveControls::class.java.name)
        transaction.add(ResourceIds.overlayContainer, info, RoomInfoFragment::class.java.name)
        transaction.commitAllowingStateLoss()
    }

    // ======================== Room Lifecycle ========================

    /**
     * Leaves the room, stops the player and finishes the top activity.
     */
    private fun leaveRoom() {
        // Resets the room flags and the session's led, leaves on the socket and updates an open
        // red packet dialog. It then stops the player and closes the top activity.
        roomViewModel.setPaused(false)
        UserSession.get().led = 0
        SocketManager.leaveRoom()

        roomViewModel.setLoading(false)
        refreshRoomInfo()
        liveFragment?.stop()
        AppHolder.getInstance().finishTopActivity()
    }

    /**
     * Full teardown: cancel the event subscription, reset state,
     * unregister receiver.
     */
    private fun releaseRoom() {
        // Local teardown only: nothing is sent on the socket here, unlike leaveRoom.
        RxLife.dispose(eventSubscription)

        roomViewModel.setPaused(false)
        pendingFragment = null
        roomViewModel.setLoading(false)
        // Clears the room held by AppHolder, which enterRoom and joinRoomFromCache set.
        AppHolder.getInstance().setUserInfo(null)

        networkReceiver?.let {
            unregisterReceiver(it)
            networkReceiver = null
        }
    }

    /**
     * Leaves room and finishes activity (public API).
     */
    fun leaveRoomPublic() {
        leaveRoom()
    }

    /**
     * Quits the room, removes the live controls and leaves after a delay.
     */
    private fun exitRoomDelayed() {
        // The quit request goes out at once. chatFragment must be non-null here, because casting
        // null to Fragment throws.
        redPacketViewModel.stopTimer()
        SocketManager.sendQuit()
        roomViewModel.setPaused(false)
        removeFragment(chatFragment as Fragment)

        // leaveRoom runs 1500 ms later on the main thread. delayedCloseDisposable holds the timer
        // so that a 20015 event closing this room can cancel it and keep the closed-room screen.
        delayedCloseDisposable = Completable.timer(1500L, TimeUnit.MILLISECONDS).lifeOnMain(this)
            .subscribe { leaveRoom() }
    }

    // ======================== Room Change / Switch ========================

    /**
     * Changes from one room to another.
     * Cancels a pending enter, sets up the new target.
     */
    private fun changeRoom(change: EventChangeRoom?) {
        // Switching is refused while speaking. This check comes before the null check, so even a
        // null change shows the toast.
        if (roomViewModel.isSpeakerEnabled()) {
            ToastUtils.showResToast(StringRes.switchRoomForbidden)
            return
        }
        if (change == null) return

        // Example: switching to A and then to B within 200 ms. A's leave and reset have already
        // run, A's timer is cancelled here, and only B's enter request is sent.
        if (switchingRoom) {
            CommonUtils.dispose(roomChangeDisposable)
        }

        switchingRoom = true
        pendingUserIdx = change.followIdx
        enterRoom(change.anchor)
    }

    /**
     * Handles the exit room flow with a confirmation dialog.
     */
    fun handleExitRoom(exitRoom: EventExitRoom) {
        // A direct or confirmed exit with a quit request applies only while speaking and loading;
        // any other state leaves at once.
        if (roomViewModel.isSpeakerEnabled() && roomViewModel.isLoading()) {
            if (exitRoom.isDirect) {
                exitRoomDelayed()
            } else {
                var message = getString(StringRes.exitLiveConfirm)
                val seat = roomViewModel.getSeat()
                if (seat != null) {
                    // The minimum-duration message is used only while usedTime is below a positive
                    // minTime. The value shown is minTime / 60 in integer division, so 600 gives
                    // 10 and 90 gives 1.
                    val minTime = seat.minTime
                    if (seat.usedTime < minTime && minTime > 0) {
                        message = getString(StringRes.exitLiveMinDuration, minTime / 60)
                    }
                }

                val confirmDialog = MessageDialogFragment.create(message)
                // Only the positive button exits; any other dismissal keeps the room.
                confirmDialog.setOnResultListener { which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        exitRoomDelayed()
                    }
                }
                confirmDialog.showDialog(supportFragmentManager)
            }
        } else {
            leaveRoom()
        }
    }

    // ======================== Event Handling ========================

    /**
     * Central event dispatcher — processes all bus events
     * and routes them to the appropriate handler or UI update.
     */
    private fun onEventReceived(event: Event) {
        // release runs after every handled event, including branches that return early, because
        // those returns only end handleEvent.
        handleEvent(event)
        event.release()
    }

    /**
     * Routes a bus event by code; data is cast to the type each branch expects. Codes with no
     * branch are passed to the overlay unchanged. A null session stops everything, including that
     * pass-through.
     */
    private fun handleEvent(event: Event) {
        val holder = application as AppHolder
        val session = UserSession.get() ?: return

        val code = event.code
        val data = event.data

        when (code) {
            3001 -> handleLiveEvent(data as EventLive)

            3002 -> handleShareResult(data as EventShare)

            3003 -> handleExitRoom(data as EventExitRoom)

            3004 -> changeRoom(data as EventChangeRoom)

            // If already loading, state is cleared and overlay event 5 is sent with null before
            // the result is forwarded and branched on.
            20003 -> {
                if (roomViewModel.isLoading()) {
                    roomViewModel.clearRoomState()
                    notifyOverlay(5, null)
                }

                notifyOverlay(code, data)

                val ticketInfo = data as TicketRoomInfo?
                val resultCode = ticketInfo!!.code
                val anchor = roomViewModel.getRoom()

                when {
                    // Result codes: 5 failed and 4 refused both close the screen, 6 asks for a
                    // password, 7 marks the password in an open ticket dialog wrong, 1 entered, 8 requires a
                    // ticket, and 9 with price 1 offers to leave.
                    resultCode == 5 -> {
                        showToast(getString(StringRes.enterRoomFailed), Toast.LENGTH_SHORT)
                        AppHolder.getInstance().finishTopActivity()
                    }
                    resultCode == 4 -> {
                        showToast(getString(StringRes.enterRoomRefused), Toast.LENGTH_SHORT)
                        AppHolder.getInstance().finishTopActivity()
                    }
                    // For a speaker, code 10 matches none of the branches and nothing happens.
                    resultCode == 10 && !roomViewModel.isSpeakerEnabled() -> {
                        showRoomClosedDialog(null)
                    }
                    resultCode == 6 -> {
                        showAnchorInfoDialog()
                        // Alongside the prompt, ActionModel(1) is posted on the bus.
                        EventBus2.post(ActionModel(1))
                    }
                    resultCode == 7 -> {
                        // The open dialog is found by its class-name tag; if none is found, the
                        // wrong-password result is ignored.
                        val ticketDialog = supportFragmentManager
                            .findFragmentByTag(TicketDialog::class.java.name)
                        if (ticketDialog is TicketDialog) {
                            ticketDialog.showError()
                        }
                    }
                    resultCode == 1 -> {
                        // Entered the room
                        FragmentDialogUtils.dismissByClass(supportFragmentManager, TicketDialog::class.java)
                        removeFragmentByClass(BuyTicketFragment::class.java)
                        roomViewModel.setLoading(true)

                        // The follow state from changeRoom is sent once and then reset, so later
                        // enters do not repeat it.
                        val followIdx = pendingUserIdx
                        if (followIdx > 0L) {
                            SocketManager.sendFollowState(followIdx)
                            pendingUserIdx = 0L
                        }

                        // A speaker publishes the stream and, if set, sends the pending room name.
                        // A viewer's Agora player joins a channel named by the anchor's idx, then
                        // sendGift goes out with -1 and the anchor and session idx.
                        if (roomViewModel.isSpeakerEnabled()) {
                            (chatFragment as? AgoraLiveFragment)?.publishUserStream()
                            if (pendingSid != null) {
                                val roomId = UserSession.get().roomId
                                SocketManager.sendRoomName(roomId, pendingSid!!)
                            }
                        } else {
                            val player = liveFragment
                            if (player is AgoraVideoFragment) {
                                player.joinChannel(anchor!!.userIdx.toString())
                            }
                            SocketManager.sendGift(-1L, anchor!!.userIdx, session.idx)
                        }
                    }
                    // The ticket screen is committed synchronously into dialogContainer, and
                    // enterRoom removes it on the next switch.
                    resultCode == 8 -> {
                        // Show buy ticket fragment
                        val ticketPrice = ticketInfo.ticketPrice
                        val vipFreeTimes = ticketInfo.vipFreeTimes
                        val buy = BuyTicketFragment.newInstance(ticketPrice, vipFreeTimes)
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.add(ResourceIds.dialogContainer, buy, buy.javaClass.name)
                        transaction.commitNowAllowingStateLoss()

                        val player = liveFragment
                        // While the ticket screen shows, an Agora player joins the anchor's
                        // channel only on Android 12 or newer.
                        if (player is AgoraVideoFragment
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ) {
                            player.joinChannel(anchor!!.userIdx.toString())
                        }
                    }
                    resultCode == 9 && ticketInfo.ticketPrice == 1 -> {
                        showLeaveDialog()
                    }
                }
            }

            // A list of room users arrives; the session's own entry, matched by idx, copies its
            // led into the session. Without a match, the session keeps its previous led.
            20004 -> {
                @Suppress("UNCHECKED_CAST")
                val users = data as MutableList<RoomUser>
                for (user in users) {
                    if (user.idx == session.idx) {
                        UserSession.get().led = user.led
                        break
                    }
                }

                notifyOverlay(code, data)

                // Sessions whose led is not 100, 110 or 120 and whose level is not 130 prune
                // offline anchors. For example, led 50 removes every anchor with online 0 except
                // the one matching getSelfUserIdx, while led 100 keeps them all.
                val led = session.led
                if (led != 100 && led != 110 && led != 120 && session.level != 130) {
                    // The explicit iterator allows removal while looping, which a for-each loop
                    // over the same list would not.
                    val anchorIterator = roomViewModel.getAnchorsOrEmpty().iterator()
                    while (anchorIterator.hasNext()) {
                        val anchorUser = anchorIterator.next()
                        if (anchorUser.idx != roomViewModel.getSelfUserIdx() && anchorUser.online == 0) {
                            anchorIterator.remove()
                        }
                    }
                    notifyOverlay(4, null)
                }
            }

            // Both codes reach the overlay as event 5, with the data unchanged.
            20007, 20017 -> notifyOverlay(5, data)

            // Gifts are shown only when the session's user is in the room list, the sender idx is
            // positive and GiftManager knows the gift id. The record is then filled in from the
            // gift definition.
            20009 -> {
                if (roomViewModel.findRoomUser(UserSession.get().idx) == null) return

                val gift = data as GiftChannel
                if (gift.fromUserIdx <= 0L) return

                val giftInfo = GiftManager.findGift(gift.giftId) ?: return
                gift.price = giftInfo.price
                gift.hotIcon = giftInfo.hotIcon
                gift.name = giftInfo.name
                gift.activeSvga = giftInfo.activeSvga

                // With the effect switch on (default true), big gifts get cartoon and audio, are
                // queued and go to the overlay as 20043. With it off, they are shown plainly only
                // for giftType 2 or when both users are in the room; otherwise they are not shown.
                if (gift.isBigGift) {
                    if (PrefsUtil.getBoolean("switch_effect", true)) {
                        gift.giftCartoon = giftInfo.giftCartoon
                        gift.audio = giftInfo.audio
                        roomViewModel.enqueueGift(gift)
                        notifyOverlay(20043, gift)
                    } else if (gift.giftType == 2
                        || (roomViewModel.containsUser(gift.fromUserIdx) && roomViewModel.containsUser(gift.toUserIdx))
                    ) {
                        notifyOverlay(code, gift)
                    }
                } else {
                    notifyOverlay(code, gift)
                }

                if (gift.isBigGift) {
                    val message = ChatMessage(291)
                    message.fromUserIdx = gift.fromUserIdx
                    message.fromLevel = gift.fromLevel
                    message.fromGrandLevel = gift.fromGrandLevel
                    val notice = getString(StringRes.bigGiftNotice, gift.fromName, gift.toName, giftInfo.name)
                    message.content = notice
                    notifyOverlay(5, message)
                }
            }

            // An anchor went live: the matching anchor entry takes led from the room-user entry,
            // or the room user is added as an anchor. If neither entry exists, nothing changes.
            20010 -> {
                val upInfo = data as AnchorUpInfo
                var anchorUser = roomViewModel.findAnchor(upInfo.toIdx)

                val roomUser = roomViewModel.findRoomUser(upInfo.toIdx)
                if (roomUser != null) {
                    if (anchorUser != null) {
                        anchorUser.led = roomUser.led
                    } else {
                        roomViewModel.addAnchor(roomUser)
                        anchorUser = roomUser
                    }
                }

                if (anchorUser != null) {
                    anchorUser.online = 1
                    anchorUser.liveFlv = upInfo.playFlv
                    // An anchor with led 0 gets 50, so a newly live anchor never keeps a zero led.
                    if (anchorUser.led == 0) anchorUser.led = 50

                    // A public-mic anchor becomes the host. The list is sorted after the host is
                    // set, then the overlay is told through event 4.
                    if (upInfo.isPublic) {
                        anchorUser.isPublicMic = true
                        roomViewModel.setHost(anchorUser)
                    } else {
                        anchorUser.isPublicMic = false
                    }

                    roomViewModel.sortAnchors()
                    notifyOverlay(4, null)
                }
            }

            // Parameter events need non-null data; handleParameterEvent dereferences it with !!.
            20012 -> handleParameterEvent(data as Parameter?)

            // Non-chat data is ignored. Type 277 stores its content as the keyword in the
            // activity's MvRoomViewModel, and if sent by getSelfUserIdx it takes the room's small
            // picture as head.
            20013 -> {
                val message = data as? ChatMessage ?: return

                if (message.type == 277) {
                    val multiRoom = ViewModelProvider(this).get(MvRoomViewModel::class.java)
                    multiRoom.keyword = message.content
                    if (message.fromUserIdx == roomViewModel.getSelfUserIdx()) {
                        val room = roomViewModel.getRoom()
                        message.fromHead = room!!.smallPic
                    }
                } else if (message.type == 293) {
                    // Type 293 is rewritten to appear as sent by the room's anchor: idx, small
                    // picture and name. It needs a current room.
                    val room = roomViewModel.getRoom()
                    message.fromUserIdx = room!!.userIdx
                    val headRoom = roomViewModel.getRoom()
                    message.fromHead = headRoom!!.smallPic
                    val nameRoom = roomViewModel.getRoom()
                    message.fromUserName = nameRoom!!.anchorName
                }

                // PK chat is shown only to a speaker whose session has no room password; viewers
                // and password-protected speakers drop it.
                if (message.pkChat != null && (!roomViewModel.isSpeakerEnabled() || UserSession.get().haveRoomPassword())) {
                    return
                }
                notifyOverlay(5, message)
            }

            20015 -> {
                // An anchor stopped broadcasting
                val closeInfo = data as LiveStatistics?
                val anchorId = closeInfo!!.anchorId
                // A toast appears only when the session's own broadcast was closed by someone
                // else. The closer's nickname is used if listed, or else the raw fromIdx.
                if (anchorId == session.idx && anchorId != closeInfo.fromIdx) {
                    val closer = roomViewModel.findRoomUser(closeInfo.fromIdx)
                    if (closer != null) {
                        showToast(getString(StringRes.liveClosedBy, closer.nickname), Toast.LENGTH_SHORT)
                    } else {
                        showToast(getString(StringRes.liveClosedBy, closeInfo.fromIdx.toString()), Toast.LENGTH_SHORT)
                    }
                }

                val anchorUser = roomViewModel.findAnchor(anchorId)
                if (anchorUser != null) {
                    val led = session.led
                    // The same led and level rule as 20004 applies: ordinary sessions drop the
                    // closed anchor, while led 100, 110 or 120 or level 130 keep it marked offline
                    // and re-sort.
                    if (led != 100 && led != 110 && led != 120 && session.level != 130) {
                        roomViewModel.removeAnchorEntry(anchorUser)
                    } else {
                        anchorUser.online = 0
                        roomViewModel.sortAnchors()
                    }
                    notifyOverlay(4, null)
                }

                // A closed anchor that was the host loses public mic, and the host is cleared.
                val host = roomViewModel.getHost()
                if (host != null && host.idx == anchorId) {
                    host.isPublicMic = false
                    roomViewModel.setHost(null)
                    roomViewModel.sortAnchors()
                }

                // If the closed anchor is getSelfUserIdx, the closed-room screen replaces the
                // pending 1.5 s close from exitRoomDelayed.
                if (anchorId == roomViewModel.getSelfUserIdx()) {
                    showRoomClosedDialog(closeInfo)
                    CommonUtils.dispose(delayedCloseDisposable)
                }
            }

            20016 -> {
                // Full anchor list update
                val room = roomViewModel.getRoom()

                // A speaker reports the grid size before the list is applied.
                if (roomViewModel.isSpeakerEnabled()) {
                    SocketManager.sendRoomTag(roomViewModel.getGridSize())
                }

                val listInfo = data as FamilyInfo2?
                val anchors = listInfo!!.anchorList
                // The whole anchor list is replaced. In the loop, each public-mic entry is set as
                // host in turn, so the last one wins. The entry matching getSelfUserIdx counts
                // only if online is non-zero.
                roomViewModel.replaceAnchors(anchors)

                var currentAnchor: RoomUser? = null
                for (item in anchors) {
                    if (item.isPublicMic) {
                        roomViewModel.setHost(item)
                    }
                    if (item.idx == roomViewModel.getSelfUserIdx() && item.online != 0) {
                        currentAnchor = item
                    }
                }

                // Ticket rooms set a speaker's waiting count to the ticket price; for viewers the
                // window becomes FLAG_SECURE, blocking screenshots and screen recording. Any other
                // case, including no matching entry, clears that flag.
                if (currentAnchor != null && currentAnchor.isTicketRoom) {
                    if (roomViewModel.isSpeakerEnabled()) {
                        roomViewModel.setWaitingCount(currentAnchor.ticketPrice)
                    } else {
                        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }

                roomViewModel.sortAnchors()

                // Viewers only: online 2 refreshes the player. A non-empty stream URL that differs
                // from the room's flv makes a VideoPkFragment show a toast with the URL and photo.
                if (!roomViewModel.isSpeakerEnabled() && currentAnchor != null) {
                    if (currentAnchor.online == 2) {
                        liveFragment?.refresh()
                    }

                    val liveUrl = TextFormats.passthrough(currentAnchor.liveFlv)
                    val currentUrl = TextFormats.passthrough(room!!.flv)

                    if (CommonUtils.isNotEmpty(liveUrl) && liveUrl != currentUrl) {
                        val player = liveFragment
                        if (player is VideoPkFragment && player != null) {
                            player.showToast(liveUrl!!, currentAnchor.photo)
                        }
                    }
                }

                // The overlay gets the full list under 20016 and then event 40 with no data.
                notifyOverlay(code, data)
                notifyOverlay(40, null)
            }

            20018 -> {
                val user = data as RoomUser

                // Online 0 removes the anchor and clears the host if it was this one. Otherwise
                // the entry takes led from the room user, is added and sorted, and a public-mic
                // entry becomes host.
                if (user.online == 0) {
                    roomViewModel.removeAnchor(user.idx)

                    val host = roomViewModel.getHost()
                    if (host != null && host.idx == user.idx) {
                        host.isPublicMic = false
                        roomViewModel.setHost(null)
                        roomViewModel.sortAnchors()
                    }
                } else {
                    val roomUser = roomViewModel.findRoomUser(user.idx)
                    if (roomUser != null) {
                        user.led = roomUser.led
                    }
                    roomViewModel.addAnchor(user)
                    roomViewModel.sortAnchors()
                    if (user.isPublicMic) {
                        roomViewModel.setHost(user)
                    }
                }

                notifyOverlay(4, null)
            }

            20026 -> {
                val longValue = data as Long
                val user = roomViewModel.findRoomUser(longValue)
                if (user != null) {
                    val message = ChatMessage(276)
                    message.fromLevel = user.level
                    message.fromUserIdx = user.idx
                    message.fromUserName = user.nickname
                    message.content = getString(StringRes.userWelcome)
                    message.fromGrandLevel = user.grandLevel
                    message.fromGuard = user.guard

                    notifyOverlay(5, message)
                }
            }

            20027 -> {
                val kickOut = data as KickOut
                val operatorIdx = kickOut.operatorIdx
                val targetIdx = kickOut.targetIdx

                // When the session's user is kicked, a long toast names the operator as
                // nickname(idx:N), for example "abc(idx:42)", or uses an empty name if the
                // operator is not listed. Then the room is left.
                if (targetIdx == session.idx) {
                    val operator = roomViewModel.findRoomUser(operatorIdx)
                    val name = if (operator != null) {
                        operator.nickname + "(idx:" + operator.idx + ")"
                    } else ""

                    val text = getString(StringRes.kickedOutBy, name)
                    showToast(text, Toast.LENGTH_LONG)
                    leaveRoom()
                } else {
                    // For anyone else, RoomNotifier is called and the overlay gets 20006 with the
                    // kicked idx.
                    RoomNotifier.notifyKick(this)
                    notifyOverlay(20006, targetIdx)
                }
            }

            // This needs a player and no pending fragment. first is an idx and second a state. For
            // getSelfUserIdx, state 0 refreshes and any other state resumes playback.
            20031 -> {
                if (liveFragment != null && pendingFragment == null) {
                    val param = data as Parameter
                    val state = param.second as Int
                    if ((param.first as Long) == roomViewModel.getSelfUserIdx()) {
                        if (state == 0) {
                            liveFragment!!.refresh()
                        } else {
                            liveFragment!!.resumePlayback()
                        }
                    }
                }
            }

            20035 -> {
                val follow = data as EventFollow
                val idx = session.idx
                if (follow.userId == idx) {
                    val user = roomViewModel.findRoomUser(idx)
                    val room = roomViewModel.getRoom()

                    if (user != null && user.guard != 1 && room != null) {
                        val message = ChatMessage(288)
                        message.fromUserIdx = room.userIdx
                        message.fromHead = room.bigPic
                        message.fromUserName = room.anchorName
                        message.content = getString(StringRes.followAnchorThanks)
                        notifyOverlay(5, message)
                    }
                } else {
                    val toId = follow.toId
                    val message = ChatMessage(280)
                    message.fromUserIdx = follow.userId
                    message.fromUserName = follow.userNickname
                    message.fromGrandLevel = follow.userGradeLevel
                    message.toUserIdx = toId
                    message.content = getString(
                        if (toId == idx) StringRes.followedYou else StringRes.followedAnchor
                    )
                    notifyOverlay(5, message)
                }
            }

            // Applies only when nextAnchorId is getSelfUserIdx. A viewer who is the switching user
            // posts ActionModel(2). In all matching cases the speaker flag is then turned off.
            20038 -> {
                val enterInfo = data as UserEnterInfo
                if (enterInfo.nextAnchorId != roomViewModel.getSelfUserIdx()) return

                if (!roomViewModel.isSpeakerEnabled() && enterInfo.userIdx == UserSession.get().idx) {
                    EventBus2.post(ActionModel(2))
                }

                roomViewModel.setSpeakerEnabled(false)
            }

            20040 -> {
                if (pendingFragment != null) return
                val message = data as RoomMessage?
            }

            20044 -> {
            }

            // Updates the grand level of a listed user; unknown users are ignored.
            20047 -> {
                val experience = data as ExperienceInfo
                val user = roomViewModel.findRoomUser(experience.userId)
                if (user != null) user.grandLevel = experience.gradeLevel
            }

            // first is the target idx and second the operator idx. A message appears only when the
            // session's user is the target and both users are listed.
            20052 -> {
                val param = data as Parameter
                val targetIdx = param.first as Long
                val operatorIdx = param.second as Long
                if (targetIdx == UserSession.get().idx) {
                    val target = roomViewModel.findRoomUser(targetIdx)
                    val operator = roomViewModel.findRoomUser(operatorIdx)
                    if (target != null && operator != null) {
                        val message = ChatMessage()
                        message.fromUserIdx = operatorIdx
                        message.fromUserName = operator.nickname
                        message.fromLevel = operator.level
                        message.fromGrandLevel = operator.grandLevel
                        message.toUserIdx = targetIdx
                        message.content = getString(StringRes.frozenBy)
                        notifyOverlay(5, message)
                    }
                }
            }

            // The broadcaster controls join the channel named by the data; for viewers this does
            // nothing.
            20080 -> {
                val channel = data as String
                chatFragment?.onJoinChannel(channel)
            }

            20081 -> {
            }

            // Type 0 shows the user's own cash in a coin dialog, and type 1 shows the rank list.
            // Any other type shows nothing.
            30001 -> {
                val ranks = event.data as RedPacketRanks
                showRedPacketResult(ranks)
            }

            40016 -> {
            }

            40026 -> {
                val watch = data as ChangeWatchAnchor
                val anchorIdx = watch.anchorIdx

                // The watch target is recorded on the user even for other rooms; the rest runs
                // only when the user is listed and the anchorIdx is getSelfUserIdx.
                val user = roomViewModel.findRoomUser(watch.idx) ?: return
                user.starUserIdx = watch.anchorIdx

                if (watch.anchorIdx != roomViewModel.getSelfUserIdx()) return

                notifyOverlay(code, data)

                // Users with shortIdx above 0 and a level other than 130, guard 1, or level 34, 35
                // or 39 get overlay event 13 instead of a chat line. For example, shortIdx 5 with
                // level 10 qualifies, while shortIdx 5 with level 130 and guard 0 does not.
                val level = user.level
                val isGuardAnnounced = (user.shortIdx > 0 && level != 130)
                        || user.guard == 1 || level == 34 || level == 35 || level == 39

                if (isGuardAnnounced && anchorIdx == roomViewModel.getSelfUserIdx()) {
                    user.enterInfo = watch
                    notifyOverlay(13, user)
                    return
                }

                val message = ChatMessage(275)
                message.fromUserIdx = user.idx
                message.fromUserName = user.nickname
                message.fromLevel = user.level
                message.fromGrandLevel = user.grandLevel
                message.fromGuard = user.guard

                // When the session itself is the watched anchor, the enter line is addressed to
                // it; otherwise the generic enter text is used.
                if (anchorIdx == session.idx) {
                    message.toUserIdx = anchorIdx
                    message.content = getString(StringRes.enterToAnchor)
                } else {
                    message.content = getString(StringRes.enterRoomNotice)
                }
                notifyOverlay(5, message)
            }

            // PK events are ignored unless getSelfUserIdx is one of the two sides, which is then
            // stamped as anchorId. A speaker's Agora controls switch to the other side's channel.
            // A viewer's player gets the other idx and stream through notifyOther.
            50002, 50006, 50010, 50011 -> {
                val pk = data as PkInfo
                val selfIdx = roomViewModel.getSelfUserIdx()

                if (selfIdx != pk.fromIdx && selfIdx != pk.toIdx) return
                pk.anchorId = selfIdx

                if (roomViewModel.isSpeakerEnabled()) {
                    val otherId = pk.otherId
                    val controls = chatFragment
                    if (controls is AgoraLiveFragment) {
                        controls.switchToRemoteChannel(otherId.toString(), otherId.toInt(), pk.otherHead)
                    }
                } else {
                    notifyOther(pk.otherId, pk.otherFlv)
                }

                notifyOverlay(code, data)
            }

            // On this code, a speaker's Agora controls reset their layout, while a viewer's player
            // is muted. The overlay gets the event either way.
            50004 -> {
                if (roomViewModel.isSpeakerEnabled()) {
                    val controls = chatFragment
                    if (controls is AgoraLiveFragment) {
                        controls.resetLayout()
                    }
                } else {
                    liveFragment?.setMuted(true)
                }
                notifyOverlay(code, data)
            }

            // The warning dialog appears only to a speaker who is the warned anchor.
            50100 -> {
                val warning = data as RoomWaring
                if (roomViewModel.isSpeakerEnabled() && warning.anchorId == UserSession.get().idx) {
                    val warningDialog = RoomWarningDialog()
                    warningDialog.setDialogData(warning)
                    warningDialog.showDialog(supportFragmentManager)
                }
            }

            // Shown only above the configured grade limit and for a gift id GiftManager knows.
            // Name and price are filled in before the chat line is built.
            50202 -> {
                if (AppConfigManager.isAboveLimit(UserSession.get().gradeLevel)) {
                    val eggChat = data as BreakEggChat
                    val giftInfo = GiftManager.findGift(eggChat.giftId)
                    if (giftInfo != null) {
                        eggChat.giftName = giftInfo.name
                        eggChat.giftPrice = giftInfo.price
                        notifyOverlay(5, ChatMessage(eggChat))
                    }
                }
            }

            // A countdown reaching 0 opens the red packet dialog, at most one at a time; the
            // overlay gets every tick.
            50300 -> {
                val countdown = data as RedPackageCountdown
                if (countdown.countdown == 0) {
                    showRedPacketDialog(countdown.redId, countdown.userId)
                }
                notifyOverlay(code, data)
            }

            50306 -> notifyOverlay(5, data)

            // The week number picks an asset: 3 loads "week3.webp" into the badge view.
            50403 -> {
                val week = data as Int
                val view = findViewById<View>(ResourceIds.weekBadge)
                BeautyEffects.loadAssetWebp(
                    view as SimpleDraweeView,
                    "week$week.webp"
                )
            }

            50504 -> {
                val phoneInfo = data as Voice1v1PhoneInfo
                roomViewModel.setVoiceApply(phoneInfo)

                val selfIdx = roomViewModel.getSelfUserIdx()
                // In the session's own room, the controls join a channel made by joining the two
                // idx strings, so 12 and 34 give "1234". A VideoPkFragment viewer uses the same
                // name, and any other player uses "12".
                if (UserSession.get().idx == selfIdx) {
                    chatFragment?.onJoinChannel("" + selfIdx + phoneInfo.userId)
                } else {
                    val channel = if (liveFragment is VideoPkFragment) "" + selfIdx + phoneInfo.userId else selfIdx.toString()
                    liveFragment?.onUserJoined(channel, phoneInfo.userId)
                }
                notifyOverlay(code, data)
            }

            50505 -> {
                val longValue = data as Long
                roomViewModel.setVoiceApply(null)

                // In the own room, the controls leave the joined channel, own idx plus the data. A
                // viewer restores the room's flv from the anchor entry before the player's
                // onFinish.
                if (UserSession.get().idx == roomViewModel.getSelfUserIdx()) {
                    chatFragment?.onLeaveChannel("" + UserSession.get().idx + longValue)
                } else {
                    val anchorUser = roomViewModel.findAnchor(roomViewModel.getSelfUserIdx())
                    if (anchorUser != null) {
                        val room = roomViewModel.getRoom()
                        room!!.flv = anchorUser.liveFlv
                    }
                    liveFragment?.onFinish()
                }
                notifyOverlay(code, data)
            }

            else -> notifyOverlay(event.code, event.data)
        }
    }

    private fun handleParameterEvent(parameter: Parameter?) {
        val param = parameter!!
        // first carries the code; the type of second depends on the code, and the default branch
        // expects a String.
        val code = param.first as Int

        when (code) {
            // Toast only for viewers outside multi rooms.
            1 -> {
                if (!roomViewModel.isSpeakerEnabled() && !roomViewModel.isInMultiRoom()) {
                    showToast(param.second as String, Toast.LENGTH_SHORT)
                }
            }
            4 -> showLeaveDialog()
            35 -> {
                exitRoomDelayed()
                showToast(param.second as String, Toast.LENGTH_SHORT)
            }
            // Needs a current room; the dialog gets its small picture and second as text.
            58 -> {
                val anchor = roomViewModel.getRoom()!!
                val passwordDialog = AnchorGuardDialog.newInstance(anchor.smallPic, param.second.toString())
                passwordDialog.showDialog(supportFragmentManager)
            }
            129 -> notifyOverlay(15, param.second as String)
            150 -> FragmentDialogUtils.refreshFragments(supportFragmentManager, this)
            else -> {
                // Code 1000 leaves before the toast. Code 59 also posts the string
                // "showMggActivity" on the bus after the toast.
                if (code == 1000) {
                    leaveRoom()
                }
                showToast(param.second as String, Toast.LENGTH_SHORT)
                if (code == 59) {
                    EventBus2.post("showMggActivity")
                }
            }
        }
    }

    // ======================== Dialog Management ========================

    private fun showLeaveDialog() {
        // An existing dialog that is showing is shown again rather than rebuilt, so at most one
        // leave dialog is kept in the field.
        val current = dialog
        if (current != null && current.isShowing) {
            dialog?.show()
            return
        }

        // Cancel only dismisses; confirm opens the user center through onLeaveConfirmed.
        val created = AlertDialog.Builder(this)
            .setMessage(getString(StringRes.ticketDialogMessage))
            .setNegativeButton(StringRes.ticketDialogCancel, null)
            .setPositiveButton(StringRes.ticketDialogConfirm) { dialogInterface, which -> onLeaveConfirmed(this@RoomActivity, dialogInterface, which) }
            .create()
        dialog = created
        // Touching outside does not dismiss it; the back key still can, since the dialog stays
        // cancelable.
        created.setCanceledOnTouchOutside(false)
        dialog!!.show()
    }

    /**
     * Opens the user center and leaves this activity running; the dialog and button arguments are
     * not read.
     */
    private fun onLeaveConfirmed(activity: RoomActivity, dialogInterface: DialogInterface, which: Int) {
        IntentNavigator.openUserCenter(activity)
    }

    /**
     * Clears every dialog fragment and the leave dialog, tells the overlay through event 17 and
     * calls the player's onRetry. A pending fragment then stops it before any closed screen is
     * added.
     */
    private fun showRoomClosedDialog(closeInfo: LiveStatistics?) {
        FragmentDialogUtils.dismissAll(supportFragmentManager)
        FragmentDialogUtils.dismissDialog(dialog)
        notifyOverlay(17, closeInfo)
        liveFragment?.onRetry()

        if (pendingFragment != null) return

        // The session's own room with statistics gets LeaveInfoFragment; anything else, such as a
        // 20003 result of 10 with null info, gets RoomClosedFragment.
        val closedFragment: BaseFragment = if (roomViewModel.getSelfUserIdx() == UserSession.get().idx && closeInfo != null) {
            LeaveInfoFragment.newInstance(closeInfo)
        } else {
            RoomClosedFragment()
        }

        roomViewModel.setPaused(false)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(ResourceIds.dialogContainer, closedFragment, closedFragment.javaClass.name)
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * The class-name tag check keeps at most one red packet dialog; the overlay menu is hidden
     * before it opens.
     */
    private fun showRedPacketDialog(redId: Int, userId: Long) {
        if (supportFragmentManager.findFragmentByTag(RedPacketDialog::class.java.name) != null) return

        overlayFragment?.hideMenu()
        val dialogFragment = RedPacketDialog.newInstance(redId, userId)
        dialogFragment.showDialog(supportFragmentManager)
    }

    private fun showRedPacketResult(result: RedPacketRanks) {
        if (result.type == 0) {
            val coinFragment = RedPacketCoinFragment()
            val args = Bundle().apply { putInt("red_packet_coin_count", result.ownCash) }
            coinFragment.arguments = args
            coinFragment.showDialog(supportFragmentManager)
        } else if (result.type == 1) {
            val rankFragment = RankFragment()
            val args = Bundle().apply { putParcelableArrayList("ranks", result.ranks) }
            rankFragment.arguments = args
            rankFragment.showDialog(supportFragmentManager)
        }
    }

    /**
     * Centered toast used by the event handlers.
     */
    private fun showToast(msg: String, duration: Int) {
        val toast = Toast.makeText(this, msg, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    // ======================== Notify Overlay ========================

    private fun notifyOther(user: Long, flv: String?) {
        // Passes the PK opponent's idx and stream to the player; it does nothing without one.
        liveFragment?.onGift(user, flv)
    }

    /**
     * Forwards an event to the [LiveRoomFragment] overlay.
     */
    private fun notifyOverlay(eventType: Int, data: Any?): RedPackageCountdown? {
        // Without an overlay, the event is dropped, not queued. The return value is always null.
        val overlay = overlayFragment ?: return null
        overlay.dispatchPkEvent(eventType, data)
        return null
    }

    // ======================== Network / Refresh ========================

    /**
     * Notifies an open red packet dialog.
     */
    private fun refreshRoomInfo() {
        // Called from enterRoom and leaveRoom so that an open red packet dialog reacts to the room
        // change.
        val fragment = supportFragmentManager
            .findFragmentByTag(RedPacketDialog::class.java.name)
        if (fragment is RedPacketDialog) {
            fragment.onOpenRedPacket()
        }
    }

    /**
     * True when the soft keyboard is visible in the root insets of the overlay container; false
     * while insets are unavailable.
     */
    val isBannerShown: Boolean
        get() {
            val inset = ViewCompat.getRootWindowInsets(findViewById<View>(ResourceIds.overlayContainer))
            return inset != null && inset.isVisible(WindowInsetsCompat.Type.ime())
        }

    // ======================== Anchor / Room Grid ========================

    private fun onMicToggled(show: Boolean, height: Int) {
        // Keyboard shown becomes overlay event 33 and hidden becomes 34, each with the height.
        notifyOverlay(if (show) 33 else 34, height)
    }

    /**
     * pos must be a valid index into the filtered anchorList.
     */
    private fun onAnchorSelected(pos: Int) {
        enterRoom(anchorList[pos])
    }

    // ======================== Permission ========================

    private fun initPermissionHelper() {
        // Denial of either permission finishes the screen, and a grant opens the session's own
        // room.
        permissionHelper = PermissionHelper(this, object : PermissionHelper.PermissionCallback() {
            override fun onDenied(requestCode: Int) {
                finish()
            }

            override fun onGranted(requestCode: Int) {
                joinRoomFromCache()
            }
        })
    }

    private fun requestPermissions() {
        // Requests camera and audio together with a rationale string.
        permissionHelper.requestCameraAndAudio(getString(StringRes.permissionRationale))
    }

    /**
     * Consumed when a 20003 result of 1 arrives in speaker mode.
     */
    fun setPendingSid(sid: String?) {
        pendingSid = sid
    }

    /**
     * Opens the user's own room for broadcasting.
     */
    private fun joinRoomFromCache() {
        // Builds the room from the session's room, server, name, photo and idx. No enter request
        // is sent here.
        val session = UserSession.get()
        val anchor = AnchorProfile().apply {
            roomId = session.roomId
            serverId = session.serverId
            anchorName = session.nickname
            bigPic = session.photo
            smallPic = session.photo
            userIdx = session.idx
        }

        // The room must be set before showChatAndAnchorList, which returns early without one.
        roomViewModel.setRoom(anchor)
        AppHolder.getInstance().setUserInfo(anchor)
        showChatAndAnchorList()
    }

    // ======================== Live Event Processing ========================

    /**
     * Dispatches a live event to the broadcaster's live controls.
     */
    private fun handleLiveEvent(live: EventLive) {
        // 272 starts the preview, 273 stops publishing and 274 sets mute from value. Other types,
        // or a missing controls fragment, do nothing.
        when (live.type) {
            272 -> chatFragment?.startPreview()
            273 -> chatFragment?.stopPublishing()
            274 -> chatFragment?.setMuted(live.value)
        }
    }

    /**
     * A failed share clears the deferred refresh. A successful one closes the gift popup, sends a
     * like for the anchor and posts the share record, with the reply ignored.
     */
    private fun handleShareResult(share: EventShare) {
        if (!share.isSuccess) {
            pendingRefresh = false
            return
        }

        overlayFragment?.closeGiftPopup()
        val room = roomViewModel.getRoom()

        if (share.isSuccess) {
            SocketManager.sendLike(room!!.userIdx)
            // The form request is bound to this activity's lifecycle and needs a current room,
            // which is dereferenced with !! above.
            rxhttp.wrapper.param.RxHttp.postForm("Share/ShareSucc")
                .add("useridx", room.userIdx)
                .add("shareuseridx", UserSession.get().idx)
                .add("sharechannel", share.channel)
                .toObservableString()
                .to(RxLife.to(this))
                .subscribe()
        }
    }

    // ======================== Fragment Helpers ========================

    private fun removeFragment(fragment: Fragment?) {
        // Null is ignored. The asynchronous commit allows state loss, so removal may land after
        // the call returns.
        if (fragment == null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Looks up by class name, the tag used when BuyTicketFragment and the other fragments are
     * added here.
     */
    private fun removeFragmentByClass(clazz: Class<*>) {
        removeFragment(findFragment(clazz.name))
    }

    // ======================== Room Slide Layout ========================

    fun resetSlideLayout() {
        // Public entry for outside callers to reset the swipe layout.
        roomSlideLayout.reset()
    }

    // ======================== Network Receiver ========================

    /**
     * Receiver for connectivity changes — restarts playback when the network
     * comes back, otherwise hides the overlay's wait dialog.
     */
    private inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // CONNECTIVITY_ACTION is a sticky broadcast, so registering in onCreate delivers
                // the current state at once. The first "available" report is therefore swallowed,
                // and only a later one restarts playback. If the first report says there is no
                // network, networkReady is cleared there, so the next "available" report restarts
                // playback.
                if (networkReady) {
                    networkReady = false
                    return
                }
                // Reconnection resumes the player; it does nothing for broadcasters and in multi
                // rooms.
                liveFragment?.resumePlayback()
                return
            }
            // After any lost-network report, the next available report restarts playback.
            networkReady = false
            ToastUtils.showResToast(StringRes.networkUnavailable)
            // The wait dialog lives in the child manager of the overlay's top layer fragment under
            // the tag "WaitDialog" and is hidden when the network drops.
            val overlay = overlayFragment ?: return
            if (overlay.isAdded) {
                val fragment = overlay.topLayerFragment ?: return
                val waitDialog = fragment.childFragmentManager
                    .findFragmentByTag("WaitDialog")
                if (waitDialog is LoadingDialog) {
                    waitDialog.hideLoading()
                }
            }
        }
    }

    // ======================== RoomCallbacks ========================

    override fun onClose() {
        // Finishes without a socket leave; onPause then runs releaseRoom.
        finish()
    }

    /**
     * Removes the room info fragment and shows the overlay.
     */
    override fun onInfoFinished() {
        val info = anchorListFragment
        if (info != null) {
            removeFragment(info)
            anchorListFragment = null
        }
        // Only the broadcaster path, where controls exist, adds the overlay here. Viewers already
        // have one, and showGiftOverlay ignores repeats.
        if (chatFragment != null) {
            showGiftOverlay()
        }
    }
}
