/*
 * Shows a dialog with a live-room user's profile card and an action menu. The menu's entries
 * depend on the session user's led value, whether the viewer is in a multi-room, the seat index
 * and whether the viewed user is the session user. onCreate looks up the room user in the
 * activity-scoped RoomViewModel and finds the top-layer listener. onBindingViewCreated then lays
 * out the menu, starts the profile, rank and admin requests, and observes follow state. Each
 * network result fills the binding and caches data (roomInfo, topRankInfo, isRoomAdmin) that the
 * click handlers read later. onClick sends each resource id to a handler, and most handlers send a
 * socket command or open another dialog, then dismiss.
 */
package app.live.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.config.FollowRepository
import app.databinding.LiveRoomBinding2
import app.device.TextFormats
import app.device.ToastUtils
import app.dialog.BindingDialogFragment
import app.display.DisplayInfo
import app.error.ErrorHandler
import app.event.EventLive as MessageEvent
import app.live.ui.UserActionListener as TopLayerActions
import app.live.ui2.LiveRoomFragment
import app.live.ui2.MultiVideoFragment
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.bindPictureView
import app.navigation.booleanArgument
import app.navigation.intArgument
import app.navigation.longArgument
import app.navigation.stringArgument
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.res.ViewIds
import app.socket.MessageSender
import app.socket.SocketManager
import app.viewmodel.MvRoomViewModel
import app.viewmodel.RoomViewModel
import com.evleto.live.component.fragment.TopLayerFragment
import com.evleto.live.model.FamilyInfo
import com.evleto.live.model.LiveRoomInfo
import com.evleto.live.model.RankData
import com.evleto.live.model.RoomMember
import com.evleto.live.model.UserProfile
import com.evleto.live.model.UserProfile3
import com.evleto.live.model.UserSession2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import live.http.HttpWrapper
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

/**
 * Arguments are read through delegates. newInstanceWithIndex puts only index and dialog_idx, so
 * mutedAudio, mutedVideo, bigScreenState and mvTitle keep their delegate defaults unless a caller
 * adds those keys to the arguments.
 */
class UserProfileFragment : BindingDialogFragment<LiveRoomBinding2>() {

    companion object {
        @JvmStatic
        fun newInstance(dialogIdx: Long): UserProfileFragment {
            // An index of -1 means no seat, so every menu entry that updateMenuVisibility gates on
            // index >= 0 stays hidden.
            return newInstanceWithIndex(dialogIdx, -1)
        }

        fun newInstanceWithIndex(dialogIdx: Long, index: Int = -1): UserProfileFragment {
            val fragment = UserProfileFragment()
            val args = Bundle()
            args.putInt("index", index)
            args.putLong("dialog_idx", dialogIdx)
            fragment.arguments = args
            return fragment
        }
    }

    private val dialogIdx: Long by longArgument("dialog_idx")

    /**
     * This seat index is passed to sendMicInvite, sendBan, sendPin, sendUnpin, EditFieldFragment
     * and, as the type, to the kick invite.
     */
    private val index: Int by intArgument("index", -1)

    private val mutedAudio: Boolean by booleanArgument("mutedAudio")

    private val mutedVideo: Boolean by booleanArgument("mutedVideo")

    /**
     * -1 hides the big-screen entry. 0 picks the enable icon and text, and any other non-negative
     * value picks the disable pair.
     */
    private val bigScreenState: Int by intArgument("bigScreenState", -1)

    private val mvTitle: String? by stringArgument("mvTitle")

    /**
     * Every self-versus-other branch compares this value against UserSession2.get().idx.
     */
    private val userIdx: Long
        get() = dialogIdx

    /**
     * Both view models are activity-scoped, so this dialog reads the same room users and seat
     * state maps as the room screen.
     */
    private val roomViewModel: MvRoomViewModel by activityViewModels()

    private val userViewModel: RoomViewModel by activityViewModels()

    /**
     * This is set in onCreate. While it is null, roomUserButton is disabled and addToTopLayer and
     * removeFromTopLayer do nothing.
     */
    private var userInfo: LiveRoomInfo? = null
    /**
     * This stays null until the profile response arrives. Until then a familyEntry click is
     * ignored and openChat falls back to userInfo.
     */
    private var roomInfo: UserProfile3? = null
    /**
     * This holds the first rank entry and is read by the topRankEntry click. It stays null when
     * the list is empty or the request fails.
     */
    private var topRankInfo: UserProfile? = null

    private var topLayerFragment: TopLayerActions? = null
    /**
     * This is written only by loadRoomAdmins. It stays false for self, for led of 90 or below, or
     * when the request fails, so toggleSilence then sends sendSetAdmin.
     */
    private var isRoomAdmin: Boolean = false

    private fun findTopLayerFragment() {
        // The early return keeps a listener that was already given through setTopLayer.
        if (topLayerFragment != null) return
        
        // The lookup goes through two managers by class-name tag. A missing fragment or a failed
        // cast leaves the listener null.
        val liveRoomFragment = activity?.supportFragmentManager?.findFragmentByTag(LiveRoomFragment::class.java.name)
        topLayerFragment = liveRoomFragment?.childFragmentManager?.findFragmentByTag(TopLayerFragment::class.java.name) as? TopLayerFragment
    }

    /**
     * For self, result -2 sends the invite with idx as both sender and target. For another user,
     * result -1 sends it with the session user as sender. The confirm dialog is shown on
     * parentFragmentManager, so it outlives this dialog, which dismisses in every branch.
     */
    private fun showKickDialog(idx: Long, type: Int) {
        if (idx == UserSession2.get().idx) {
            val dialog = MessageDialogFragment.createWithButtons(
                getString(StringRes.kickSelfMessage),
                StringRes.kickSelfFirstButton,
                StringRes.kickSelfSecondButton
            )
            dialog.setOnResultListener { result: Int ->
                if (result == -2) {
                    SocketManager.instance.sendInvite(idx, idx, type)
                }
            }
            dialog.showDialogInternal(parentFragmentManager)
        } else {
            // Another user must be found in the room. Otherwise only a toast is shown, and dismiss()
            // still runs below.
            val roomUser = userViewModel.findRoomUser(idx)
            if (roomUser == null) {
                ToastUtils.showResToast(StringRes.userNotInRoom)
            } else {
                val dialog = MessageDialogFragment.createWithButtons(
                    getString(StringRes.kickUserMessage, roomUser.nickname)
                )
                dialog.setOnResultListener { result: Int ->
                    if (result == -1) {
                        SocketManager.instance.sendInvite(UserSession2.get().idx, idx, type)
                    }
                }
                dialog.showDialogInternal(parentFragmentManager)
            }
        }
        dismiss()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun LiveRoomBinding2.onBindingViewCreated(savedInstanceState: Bundle?) {
        setClickListener(this@UserProfileFragment)
        applyBottomInsetPaddingOffset(clBg)
        // The led value serves as the room role here, and the thresholds below compare it against
        // 90, 100 and 120.
        val roomType = UserSession2.get().led

        // The admin list is fetched only for another user when led is above 90, for example 100 or
        // 120. With led of exactly 90, timeText is hidden.
        if (userIdx != UserSession2.get().idx && roomType > 90) {
            loadRoomAdmins(this)
        } else {
            timeText.visibility = View.GONE
        }

        updateMenuVisibility(this)

        // LiveData delivers its current value once the view lifecycle starts, so the follow button
        // is set at once and then again after every change to the followed set.
        FollowRepository.getInstance().getFollowedLiveData().observe(viewLifecycleOwner) {
            updateFollowButton(userIdx)
        }

        // A robot user's card is filled at once from room-user data. If the profile request
        // succeeds later, it overwrites the same views.
        if (userInfo?.isRobot == true) {
            nameText.text = userInfo?.nickname
            idText.text = getString(StringRes.userIdFormat, userInfo!!.idx)

            var signature = userInfo!!.sign
            if (TextUtils.isEmpty(signature)) {
                signature = getString(StringRes.defaultSignature)
            }
            moreText.text = signature
            levelLayout.setLevel(userInfo!!.level)
            coverPicture.loadImage(userInfo!!.photo, 68)
        }

        loadUserProfile(this, userIdx)

        if (userInfo == null) {
            roomUserButton.isEnabled = false
        }

        val currentUserIdx = UserSession2.get().idx
        // The viewer cannot follow themself, so both buttons are disabled for their own card.
        if (userIdx == currentUserIdx) {
            tvFollow.isEnabled = false
            secondaryButton.isEnabled = false
        }

        // The query carries the rank type and page fixed at 1, the viewed user and the current
        // session user. Each add appends one parameter, in that order.
        val requestUrl = RxHttp.get("/Rank/UserRankData")
            .add("ranktype", 1)
            .add("page", 1)
            .add("useridx", userIdx)
            .add("curuseridx", UserSession2.get().idx)
            .toObservable<RankData>(typeOf<RankData>().javaType)

        // The subscription is tied to this fragment's lifecycle and delivers on the main thread.
        // Errors are swallowed, leaving the badge as the layout defines it.
        requestUrl.lifeOnMain(
            this@UserProfileFragment
        )
            .subscribe({ rankData: RankData ->
                val entry: UserProfile? = rankData.rankList?.firstOrNull()
                // A null or empty rankList takes this branch. The empty icon is shown and
                // topRankInfo is left untouched.
                if (entry == null) {
                    rankBadge.setImageResource(ViewIds.rankEmptyIcon)
                } else {
                    rankBadge.setImageResource(ViewIds.rankFilledIcon)
                    giftList.loadImage(entry.smallpic, 38)
                    topRankInfo = entry
                }
            }, { _: Throwable ->
            })

    }

    /**
     * rankText needs a multi-room, another user, and led of 120, 100 or 90. The seat entries need
     * a multi-room, index >= 0, and either self or one of those led values. After the entries are
     * set, all llMenu children get a width based on how many are visible.
     */
    private fun updateMenuVisibility(binding: LiveRoomBinding2) {
        val roomType = UserSession2.get().led
        var visibleCount = 0

        if (userViewModel.isInMultiRoom() && userIdx != UserSession2.get().idx &&
            (roomType == 120 || roomType == 100 || roomType == 90)
        ) {
            binding.rankText.visibility = View.VISIBLE
        }

        if (userViewModel.isInMultiRoom() && index >= 0 &&
            (userIdx == UserSession2.get().idx || roomType == 120 || roomType == 100 || roomType == 90)
        ) {
            binding.noticeText.visibility = View.VISIBLE
            binding.giftText.visibility = View.VISIBLE
            binding.likeText.visibility = View.VISIBLE
            if (roomType == 120) {
                binding.followText.visibility = View.VISIBLE
            }

            // The big-screen entry needs both led 120 and a non-negative bigScreenState passed in
            // the arguments.
            if (roomType == 120 && bigScreenState >= 0) {
                binding.fansText.visibility = View.VISIBLE
                val drawableRes =
                    if (bigScreenState == 0) ViewIds.bigScreenEnableIcon else ViewIds.bigScreenDisableIcon
                val textRes =
                    if (bigScreenState == 0) StringRes.bigScreenEnable else StringRes.bigScreenDisable
                binding.fansText.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
                binding.fansText.setText(textRes)
            }

            // For self, the entries reflect the arguments. For example, mutedAudio true shows the
            // unmute label with the muted icon, and mutedVideo true also hides shareText.
            if (userIdx == UserSession2.get().idx) {
                binding.likeText.setText(if (mutedAudio) StringRes.unmuteAudio else StringRes.muteAudio)
                binding.giftText.setText(if (mutedVideo) StringRes.unmuteVideo else StringRes.muteVideo)
                binding.shareText.isVisible = !mutedVideo

                val giftIcon =
                    if (mutedVideo) ViewIds.videoMutedIcon else ViewIds.videoIcon
                val likeIcon =
                    if (mutedAudio) ViewIds.audioMutedIcon else ViewIds.audioIcon
                binding.likeText.setCompoundDrawablesWithIntrinsicBounds(0, likeIcon, 0, 0)
                binding.giftText.setCompoundDrawablesWithIntrinsicBounds(0, giftIcon, 0, 0)
            } else {
                // These maps are keyed by user index. A missing key or a non-Boolean value counts
                // as false, which shows the mute label and keeps giftText visible.
                val lastState = roomViewModel.getLastStates()[userIdx] as? Boolean == true
                val requestState = roomViewModel.getRequestStates()[userIdx] as? Boolean == true
                binding.likeText.setText(if (lastState) StringRes.unmuteAudio else StringRes.muteAudio)
                binding.giftText.isVisible = !requestState
                val likeIcon =
                    if (lastState) ViewIds.audioMutedIcon else ViewIds.audioIcon
                binding.likeText.setCompoundDrawablesWithIntrinsicBounds(0, likeIcon, 0, 0)
            }
        }

        for (child in binding.llMenu.children) {
            if (child.visibility == View.VISIBLE) {
                visibleCount++
            }
        }

        // Visible menu items share the screen width, at most 5.5 items per screen
        val screenWidth = DisplayInfo.getScreenWidth()
        // For example, on a 1080-pixel screen, 4 visible items get 270 px each, while 7 visible
        // items get 1080 / 5.5 ≈ 196 px, so the row scrolls past the first 5.5.
        val weight = if (visibleCount > 5) screenWidth / 5.5f else screenWidth / visibleCount * 1.0f

        // Every child gets this width, visible or not. Gone children take no space anyway.
        for (child in binding.llMenu.children) {
            val params = child.layoutParams
            params.width = weight.toInt()
            child.layoutParams = params
        }
    }

    private fun showGiftPanel() {
        // The settings dialog receives userIdx and uses this fragment as its click listener. Its
        // id then routes through this class's onClick.
        val fragment = RoomSettingsFragment().apply {
            arguments = Bundle().apply {
                putLong("userIdx", userIdx)
            }
            setClickListener(this@UserProfileFragment)
        }
        // It is shown on childFragmentManager, so it belongs to this dialog's lifetime, and this
        // dialog stays open.
        fragment.showDialogInternal(childFragmentManager)
    }

    private fun inviteToMic() {
        // The invite goes from the session user to userIdx for seat index, with 0 as the last
        // argument.
        SocketManager.instance.sendMicInvite(
            UserSession2.get().idx,
            userIdx,
            index,
            0
        )
        dismiss()
    }

    private fun toggleAudioMute() {
        // A bigScreenState of 0 sends 1, and any other value sends 0. The entry is only shown when
        // the state is non-negative.
        val mute = if (bigScreenState == 0) 1 else 0
        SocketManager.instance.sendBan(index, mute)
        dismiss()
    }

    private fun showReportDialog() {
        // The dialog is shown on parentFragmentManager before dismiss, so it stays up after this
        // one closes.
        EditFieldFragment.newInstance(index, mvTitle).showDialog(parentFragmentManager)
        dismiss()
    }

    /**
     * There are three fallbacks. With both a listener and userInfo, the listener is called and the
     * dialog closes. Otherwise private chat opens from roomInfo, else from userInfo. If all of
     * these are null, nothing happens and the dialog stays.
     */
    private fun openChat() {
        val topLayer = topLayerFragment
        val user = userInfo
        if (topLayer != null && user != null) {
            val followFlag = if (FollowRepository.getInstance().isFollowing(userIdx)) 1 else 0
            // followFlag xor 1 flips the flag: following (1) passes 0, and not following (0)
            // passes 1.
            topLayer.onUserAction(user, followFlag xor 1)
            dismissAllowingStateLoss()
        } else {
            val profile = roomInfo
            if (profile != null) {
                val userBase = profile.userBase
                IntentNavigator.openPrivateChat(
                    this,
                    userBase.userIdx,
                    userBase.anchorName,
                    userBase.smallPic
                )
            } else {
                val roomUser = userInfo
                if (roomUser != null) {
                    IntentNavigator.openPrivateChat(
                        this,
                        roomUser.idx,
                        roomUser.nickname,
                        roomUser.photo
                    )
                }
            }
        }
    }

    private fun onSetAdminClick() {
        // A level of 0 marks the button as followed and disables it without any request. Self gets
        // a toast, and anyone else gets a follow request.
        if (userInfo?.level == 0) {
            binding.tvFollow.setText(StringRes.followed)
            binding.tvFollow.isEnabled = false
        } else if (userIdx == UserSession2.get().idx) {
            ToastUtils.showResToast(StringRes.cannotFollowSelf)
        } else {
            requestAdmin(userIdx)
        }
    }

    /**
     * This sets following to 1 for useridx. On success nothing here touches the UI. On failure an
     * error message with the followFailed text is shown.
     */
    private fun requestAdmin(useridx: Long) {
        HttpWrapper.setFollowing(useridx, 1).life(
            this
        ).subscribe({
            // Success
        },
            { throwable: Throwable ->
                ErrorHandler.showErrorMessage(
                    throwable,
                    getString(StringRes.followFailed)
                )
            })
    }

    /**
     * roomInfo is stored before any view is written, so click handlers see it even if a later line
     * throws. setMode runs only for levels above 1. A positive shortIdx swaps the plain id text
     * for beautyView.
     */
    private fun loadUserProfile(binding: LiveRoomBinding2, userIdx: Long) {
        HttpWrapper.fetchUserInfoRx(userIdx).lifeOnMain(
            this
        ).subscribe({ profileInfo: UserProfile3 ->
            roomInfo = profileInfo
            val baseInfo = profileInfo.userBase
            val userLevel = baseInfo.level
            binding.ageSexLayout.setAgeGender(baseInfo.birthday, baseInfo.gender)
            bindPictureView(binding.ivHeadBg, baseInfo.headId, 92)
            if (userLevel > 1) {
                binding.setMode(userLevel)
            }
            val familyInfo = profileInfo.familyInfo
            showFamilyName(familyInfo)

            profileInfo.userOther.starLevel
            binding.levelLayout.setLevel(baseInfo.getGradeLevel())
            binding.coverPicture.loadImage(baseInfo.bigPic, 68)
            binding.nameText.text = baseInfo.anchorName
            binding.idText.text = getString(StringRes.userIdFormat, baseInfo.userIdx)

            var signature = baseInfo.sign
            if (TextUtils.isEmpty(signature)) {
                signature = getString(StringRes.defaultSignature)
            }
            binding.moreText.text = signature
            // friendNum and fansNum are widened to Long for formatCount. consume and catFood are
            // passed as they are.
            binding.scoreCount.text = TextFormats.formatCount(profileInfo.userOther.friendNum.toLong())
            binding.fansCount.text = TextFormats.formatCount(profileInfo.userOther.fansNum.toLong())
            binding.ticketCount.text = TextFormats.formatCount(profileInfo.userOther.consume)
            binding.gemCount.text = TextFormats.formatCount(profileInfo.userOther.catFood)

            if (baseInfo.shortIdx > 0) {
                binding.idText.visibility = View.INVISIBLE
                binding.beautyView.visibility = View.VISIBLE
                binding.beautyView.bind(
                    baseInfo.shortBg,
                    baseInfo.shortIdx, baseInfo.shortColor
                )
            } else {
                binding.beautyView.visibility = View.GONE
                binding.idText.visibility = View.VISIBLE
            }

            binding.tagFive.text = baseInfo.city
        }) { throwable: Throwable ->
            ErrorHandler.showErrorRes(
                throwable,
                StringRes.loadProfileFailed
            )
        }
    }

    /**
     * A null or empty familyName returns early, leaving tvFamilyName as the layout defines it.
     */
    private fun showFamilyName(familyInfo: FamilyInfo) {
        val familyName = familyInfo.familyName
        if (TextUtils.isEmpty(familyName)) {
            return
        }
        val familyView = binding.tvFamilyName
        familyView.visibility = View.VISIBLE
        familyView.text = familyName
        familyView.isSelected = true
        familyView.setTextColor(Color.WHITE)
        familyView.setBackgroundResource(ViewIds.familyNameBackground)
    }

    /**
     * If this is called before onCreate, the listener survives, because findTopLayerFragment
     * returns early when one is already set.
     */
    fun setTopLayer(fragment: TopLayerActions?) {
        this.topLayerFragment = fragment
    }

    /**
     * Both this and removeFromTopLayer act only with a listener and a userInfo. Otherwise the
     * dialog stays open. The dismiss allows state loss, so it can run after state is saved.
     */
    private fun addToTopLayer() {
        topLayerFragment?.let { fragment ->
            userInfo?.let { user ->
                fragment.onUserClick(user)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun removeFromTopLayer() {
        topLayerFragment?.let { fragment ->
            userInfo?.let { user ->
                fragment.onUserSelected(user)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * For self, this toggles local audio on the parent MultiVideoFragment, and does nothing if the
     * parent is another type. For others, it sends pin 1 for the seat when the last state is true,
     * else 0. It always dismisses.
     */
    private fun toggleAdmin() {
        if (userIdx == UserSession2.get().idx) {
            (parentFragment as? MultiVideoFragment)?.toggleLocalAudio()
        } else {
            val isPinned = roomViewModel.getLastStates()[userIdx] as? Boolean
            SocketManager.instance.sendPin(
                index,
                if (isPinned == true) 1 else 0
            )
        }
        dismiss()
    }

    /**
     * For self, the value comes from the mutedVideo argument. For others, it comes from the
     * request state map, with a missing entry sending 0.
     */
    private fun toggleVideoMute() {
        if (userIdx == UserSession2.get().idx) {
            SocketManager.instance.sendUnpin(
                index,
                if (mutedVideo) 1 else 0
            )
        } else {
            val isRequested = roomViewModel.getRequestStates()[userIdx] as? Boolean
            SocketManager.instance.sendUnpin(
                index,
                if (isRequested == true) 1 else 0
            )
        }
        dismiss()
    }

    private fun showHelp() {
        // The message code 3001 and event 272 are passed through to MessageSender as they are.
        MessageSender.sendMessage(
            3001,
            MessageEvent(272),
        )
        dismiss()
    }

    /**
     * This acts only when idx is the viewed user. If already following, it shows the followed
     * state and returns. For self, the button is disabled with the follow text. Otherwise it is
     * enabled with the follow icon.
     */
    private fun updateFollowButton(idx: Long) {
        val userIdx = this.userIdx
        val followButton = binding.tvFollow

        if (userIdx == idx) {
            if (FollowRepository.getInstance().isFollowing(idx)) {
                followButton.setText(StringRes.followed)
                followButton.isEnabled = false
                followButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    ViewIds.followedIcon,
                    0,
                    0
                )
                return
            }

            if (idx == UserSession2.get().idx) {
                followButton.isEnabled = false
                followButton.setText(StringRes.follow)
            } else {
                followButton.setText(StringRes.follow)
                followButton.isEnabled = true
                followButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    ViewIds.followIcon,
                    0,
                    0
                )
            }
        }
    }

    /**
     * The cached isRoomAdmin from loadRoomAdmins decides whether admin rights are cancelled or
     * granted.
     */
    private fun toggleSilence() {
        if (isRoomAdmin) {
            SocketManager.instance.sendCancelAdmin(userIdx)
        } else {
            SocketManager.instance.sendSetAdmin(userIdx)
        }
        dismiss()
    }

    /**
     * The layout id and userInfo must be set here, before the view is created, because
     * onBindingViewCreated reads userInfo. If the room-user lookup fails and the viewer is viewing
     * themself, the anchor lookup is tried next.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogUserProfile)
        userInfo = userViewModel.findRoomUser(userIdx)
        if (userInfo == null && userIdx == userViewModel.getSelfUserIdx()) {
            userInfo = userViewModel.findAnchor(userIdx)
        }
        findTopLayerFragment()
    }

    /**
     * This fetches type 1 administrators of the current room. The viewed user counts as admin when
     * any member's useridx matches. On failure, timeText keeps its layout text and isRoomAdmin
     * stays false.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun loadRoomAdmins(binding: LiveRoomBinding2) {
        val requestUrl = RxHttp.get("/Living/GetRoomAdministrator")
            .add("roomid", userViewModel.getCurrentRoomId())
            .add("type", 1)
            .toObservable<List<RoomMember>>(typeOf<List<RoomMember>>().javaType)

        requestUrl.lifeOnMain(this
        ).subscribe({ members: List<RoomMember> ->
            val isAdmin = members.firstOrNull { it.useridx == userIdx } != null
            this.isRoomAdmin = isAdmin

            val titleRes = if (isAdmin) StringRes.removeAdmin else StringRes.setAdmin
            binding.timeText.setText(titleRes)

            val drawableRes =
                if (isAdmin) ViewIds.removeAdminIcon else ViewIds.setAdminIcon
            binding.timeText.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
        }, { _: Throwable ->
        })
    }

    /**
     * Each id goes to exactly one handler, paired as written, for example muteAudioEntry to
     * toggleAdmin, bigScreenEntry to toggleAudioMute and adminEntry to toggleSilence. Ids that are
     * not listed are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            ResourceIds.userCenterEntry -> IntentNavigator.openUserCenterIfValid(
                this,
                userIdx
            )

            ResourceIds.familyEntry -> {
                roomInfo?.let {
                    IntentNavigator.openFamilyCenterIfFamily(
                        this,
                        it.familyInfo.roomId
                    )
                }
            }

            ResourceIds.topRankEntry -> {
                topRankInfo?.let {
                    IntentNavigator.openUserCenterIfValid(
                        this,
                        it.useridx
                    )
                }
            }

            ResourceIds.settingsEntry -> showGiftPanel()
            ResourceIds.medalEntry, ResourceIds.medalIcon -> IntentNavigator.openMedal(
                this,
                userIdx
            )

            ResourceIds.giftPanelEntry -> {
                GiftPanelFragment.newInstance(userIdx).showDialog(childFragmentManager)
            }

            ResourceIds.followEntry -> onSetAdminClick()
            ResourceIds.addTopLayerEntry -> addToTopLayer()
            ResourceIds.chatEntry -> openChat()
            ResourceIds.removeTopLayerEntry -> removeFromTopLayer()
            ResourceIds.inviteMicEntry -> inviteToMic()
            ResourceIds.editTitleEntry -> showReportDialog()
            ResourceIds.bigScreenEntry -> toggleAudioMute()
            ResourceIds.helpEntry -> showHelp()
            ResourceIds.muteVideoEntry -> toggleVideoMute()
            ResourceIds.muteAudioEntry -> toggleAdmin()
            // The seat index is passed as the kick type argument.
            ResourceIds.kickEntry -> showKickDialog(userIdx, index)
            ResourceIds.anchorTabEntry -> AnchorTabFragment.newInstance(userIdx)
                .showDialogInternal(childFragmentManager)
            ResourceIds.adminEntry -> toggleSilence()
        }
    }
}
