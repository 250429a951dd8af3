/*
 * Runs a multi-seat video room screen: it joins an RTC channel once its view exists, builds one
 * seat view per microphone slot from server seat lists, and keeps those seats in step with bus
 * events and RTC callbacks. Bus messages subscribed in onCreate either change seat views directly
 * or go through the activity-scoped view models, whose request-queue LiveData is observed to drive
 * the queue banner. Seats are kept in seatViews by seat index and moved between three containers:
 * a full-size frame for the major seat, a scrolling linear list for the others, and a grid when no
 * seat is major. RTC callbacks switch to the main thread through lifecycleScope before touching
 * seats or mute maps. onDestroyView undoes the view-time setup: it stops the guide animation,
 * unregisters the RTC listener, leaves the channel and removes the forever observer.
 */
package app.live.ui2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.R
import app.config.AppConfigManager
import app.config.EventBus2
import app.config.EventCenter
import app.databinding.GridScrollBinding
import app.device.DensityUtil
import app.device.EventHandlerProxy
import app.device.PrefsUtils
import app.device.TokenProvider
import app.device.ViewUtils
import app.event.LiveEvent
import app.live.ui.FadeInFragment
import app.live.ui.LotteryUsersFragment
import app.live.ui.MessageDialogFragment
import app.live.ui.UserListFragment2
import app.live.ui.VideoUploadFragment
import app.live.ui.WebGameFragment
import app.media.PermissionHelper
import app.socket.SocketManager
import app.ui.base.BaseBindingFragment
import app.display.DisplayUtils
import app.viewmodel.MvRoomViewModel
import app.viewmodel.RoomViewModel
import app.web.UrlBuilder
import com.evleto.live.component.fragment.TopLayerFragment
import com.evleto.live.component.view.VoiceSeatView
import com.evleto.live.model.LiveParameter
import com.evleto.live.model.LotteryResult
import com.evleto.live.model.LotteryUser
import com.evleto.live.model.MvCancelUpPhone
import com.evleto.live.model.MvDownPhone
import com.evleto.live.model.MvInviteUpPhone
import com.evleto.live.model.MvPhoneInfo
import com.evleto.live.model.MvRequestUpPhoneList
import com.evleto.live.model.MvRoomName
import com.evleto.live.model.MvUpPhoneRequest
import com.evleto.live.model.PhoneVideoUpResult
import com.evleto.live.model.RoomInfo2
import com.evleto.live.model.TitleInfo
import com.evleto.live.model.UserSession
import com.evleto.live.model.UserStatus
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import io.agora.rtc2.IRtcEngineEventHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.agora.rtc2.RtcEngine
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import voice.rtc.RtcEngineManager
import voice.rtc.RtcEventDispatcher
import voice.rtc.RtcEventListener
import voice.rtc.RtcWorker

class MultiVideoFragment : BaseBindingFragment<GridScrollBinding>(), RtcEventListener {

    private val rtcEventHandler: RtcEventListener = Proxy.newProxyInstance(
        RtcEventListener::class.java.classLoader,
        arrayOf(RtcEventListener::class.java),
        EventHandlerProxy.createHandler()
    ) as RtcEventListener
    /**
     * Both view models are scoped to the activity, so the request queue, room info, mute maps and
     * selected seat index are shared with any other fragment of the same activity.
     */
    private val mvRoomViewModel: MvRoomViewModel by activityViewModels()
    private val roomViewModel: RoomViewModel by activityViewModels()
    private lateinit var permissionHelper: PermissionHelper

    private var canInteract = true;
    /**
     * Queue size seen on the previous emission; observeMicList compares against it to tell whether
     * someone was added.
     */
    private var lastListSize = 0
    /**
     * userIdx of the requester last appended to the queue, or 0 once the queue empties; used to
     * detect that this requester has since left.
     */
    private var topUserIdx: Long = 0
    private var visibleFlag: Boolean = true
    /**
     * Position in this list is the seat index: every seat's view tag holds the same number, and
     * onClick reads it back to find the seat.
     */
    private val seatViews: MutableList<VoiceSeatView> = mutableListOf()
    private var scrollAnimator: ObjectAnimator? = null

    /**
     * Pending 3-second timer that switches the banner from the new-request look back to the queue
     * count; disposed whenever a newer state replaces it.
     */
    private var timerDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(R.drawable.bg_multi_video)
        setLayoutId(R.layout.grid_scroll)

        // Each subscription hands its event type to one handler on the main thread, buffering up
        // to 256 items without delaying errors, and is tied to this fragment's lifecycle through
        // life(this). They start in onCreate, before the view exists.
        EventBus2.ofType(LotteryResult::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { lotteryResult -> showLotteryResult(lotteryResult) }
        EventBus2.ofType(MvCancelUpPhone::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvCancelUpPhone -> onCancelUpPhone(mvCancelUpPhone) }
        EventBus2.ofType(TitleInfo::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvSetTitle -> setMicTitle(mvSetTitle) }
        EventBus2.ofType(MvDownPhone::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvDownPhone -> onDownPhone(mvDownPhone) }
        EventBus2.ofType(LiveEvent::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { liveEvent -> onLiveEvent(liveEvent) }
        EventBus2.ofType(MvInviteUpPhone::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvInviteUpPhone -> showInviteUpPhone(mvInviteUpPhone) }
        EventBus2.ofType(UserStatus::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvSetMajorMic -> setMajorMic(mvSetMajorMic) }
        EventBus2.ofType(PhoneVideoUpResult::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvUpPhone -> onUpPhone(mvUpPhone) }
        EventBus2.ofType(MvUpPhoneRequest::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvRequestUpPhone -> onRequestUpPhone(mvRequestUpPhone) }
        EventBus2.ofType(MvRoomName::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvRoomName -> updateRoomName(mvRoomName) }
        EventBus2.ofType(RoomInfo2::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvRoomInfo -> updateRoomInfo(mvRoomInfo) }
        EventBus2.ofType(MvPhoneInfo::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvPhoneInfo -> updateMicPhones(mvPhoneInfo) }
        EventBus2.ofType(MvRequestUpPhoneList::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256).life(this)
            .subscribe { mvRequestUpPhoneList -> updateRequestList(mvRequestUpPhoneList) }
    }

    /**
     * Setting clickListener routes the layout's click bindings to onClick. The channel is joined
     * with roomViewModel.selfUserIdx as its string argument before the queue observer is attached.
     */
    override fun GridScrollBinding.onBindingCreated(savedInstanceState: Bundle?) {
        this.clickListener = this@MultiVideoFragment
        val userId = roomViewModel.selfUserIdx.toString()
        joinChannel(userId)
        observeMicList(this)
        // When charging is enabled the queue banner is raised by a 185 dp bottom margin.
        if (AppConfigManager.hasCharge()) {
            ViewUtils.setBottomMarginDp(rootLayout, 185)
        }
        // observeForever is not tied to a lifecycle, so onDestroyView must remove this observer.
        EventCenter.getInstance().getVisibleLiveData().observeForever(visibleObserver)
        initPermissionHelper()
    }

    /**
     * Only a grant does anything: it sends the request for the seat stored earlier in
     * mvRoomViewModel.selectedIndex by onSeatClick. A denial is ignored.
     */
    private fun initPermissionHelper() {
        permissionHelper = PermissionHelper(this, object : PermissionHelper.PermissionCallback() {
            override fun onDenied(callId: Int) {
            }

            override fun onGranted(callId: Int) {
                sendRedPacketRequest()
            }
        })
    }

    /**
     * The session idx is passed as both the first and second argument, together with the selected
     * seat index and 0.
     */
    private fun sendRedPacketRequest() {
        val idx = UserSession.get().idx
        SocketManager.sendRedPacket(
            idx,
            idx,
            mvRoomViewModel.selectedIndex,
            0
        )
    }

    /**
     * When the first queued request belongs to the current user, the entry offers to cancel that
     * request after confirmation; in every other case, including an empty queue, it opens the user
     * list dialog.
     */
    private fun handleApplyClick() {
        val firstRequest = mvRoomViewModel.requestPhonesLiveData.value?.firstOrNull()
        if (firstRequest != null && firstRequest.userIdx == UserSession.get().idx) {
            val dialog = MessageDialogFragment.newInstance(getString(R.string.cancel_request_confirm))
            dialog.setOnButtonClick { which ->
                // -1：确认按钮
                if (which == -1) {
                    SocketManager.cancelUpPhone(roomViewModel.selfUserIdx, UserSession.get().idx)
                }
            }
            dialog.showDialog(childFragmentManager)
        } else {
            UserListFragment2().showDialog(childFragmentManager)
        }
    }

    /**
     * Each emission picks one of three banner states. Example: last size 2 and a new list of 3
     * headed by another user: topUserIdx becomes the third entry's userIdx, the new-request banner
     * shows, and 3 s later bindScrollBinding shows the count. lastListSize is updated on every
     * emission, the empty case included.
     */
    private fun observeMicList(binding: GridScrollBinding) {
        val liveData: LiveData<MutableList<MvUpPhoneRequest>> = mvRoomViewModel.requestPhonesLiveData
        liveData.observe(viewLifecycleOwner) { microphones ->

            val newSize = microphones.size
            // An empty queue resets the tracked requester, cancels any pending banner timer and
            // hides the banner.
            if (microphones.isEmpty()) {
                topUserIdx = 0
                timerDisposable?.dispose()
                binding.rootLayout.visibility = View.GONE
            } else {
                val firstUser = microphones.first()

                // 情况一：自己排在第一
                if (firstUser.userIdx == UserSession.get().idx) {
                    // The self-first check runs before the growth check, so while the user heads
                    // the queue a growing list does not update topUserIdx or start a timer.
                    binding.pictureView.setImageRes(R.drawable.ic_queue_self, 16)
                    binding.titleText.text = getString(R.string.queue_self_first)
                }
                // 情况三：列表未变长
                else if (newSize <= lastListSize) {
                    // 如果最近插麦的用户已不在列表，立即刷新
                    val stillExists = microphones.firstOrNull { it.userIdx == topUserIdx } != null
                    // When the list did not grow and the tracked requester is still present,
                    // nothing is redrawn and any running timer is left to finish.
                    if (!stillExists) {
                        timerDisposable?.dispose()
                        bindScrollBinding(binding)
                    }
                }

                // 情况二：有人插麦（列表变长）
                else {
                    // The newest requester is taken as the last entry, so this assumes additions
                    // are appended.
                    topUserIdx = microphones.last().userIdx

                    binding.pictureView.setImageRes(R.drawable.ic_queue_new, 16)
                    binding.titleText.text = getString(R.string.queue_new_request)
                    binding.titleText.setTextColor(Color.parseColor("#5E2300"))
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_queue_new)

                    // Disposing first keeps a single timer alive; a second addition within 3 s
                    // restarts the countdown.
                    timerDisposable?.dispose()
                    val obs = Observable.timer(3L, TimeUnit.SECONDS)
                    timerDisposable = obs.lifeOnMain(this).subscribe {
                        bindScrollBinding(binding)
                    }
                }

                // Every non-empty state, including an unchanged one, leaves the banner shown.
                binding.rootLayout.visibility = View.VISIBLE
            }

            // Stored after the branch so the next emission compares against this one.
            lastListSize = newSize
        }
    }

    /**
     * Reads the current queue again rather than the emission that scheduled it, so a timer that
     * fires after further changes shows the latest photo and count. Returns without changes when
     * the LiveData holds no value.
     */
    private fun bindScrollBinding(binding: GridScrollBinding) {
        val microphones = mvRoomViewModel.requestPhonesLiveData.value ?: return
        binding.pictureView.setImageUrl(microphones.last().photo, 16)
        binding.titleText.text = getString(R.string.queue_count, microphones.size)
        binding.titleText.setTextColor(resources.getColor(R.color.queue_text))
        binding.rootLayout.setBackgroundResource(R.drawable.bg_queue_default)
    }

    /**
     * Only forwards to the view model; the queue banner changes through the observer set up in
     * observeMicList.
     */
    fun updateRequestList(mvRequestUpPhoneList: MvRequestUpPhoneList) {
        mvRoomViewModel.addRequestPhones(mvRequestUpPhoneList.mvRequestUpPhoneList)
    }

    override val binding: GridScrollBinding
        get() = requireBinding()

    private val visibleObserver = Observer<Boolean> { visible ->
        updateVisibleFlag(visible)
    }

    private fun updateVisibleFlag(visible: Boolean) {
        if (visibleFlag == visible) return
        visibleFlag = visible
    }

    /**
     * Any lottery dialog already open is dismissed first, so at most one is shown.
     */
    fun showLotteryResult(lotteryResult: LotteryResult) {
            val oldFragment =
                childFragmentManager.findFragmentByTag(LotteryUsersFragment::class.java.name)
            (oldFragment as? DialogFragment)?.dismiss()
            val dialog = LotteryUsersFragment()
            dialog.lotteryInfo = lotteryResult
            // For rangeType 1 the picked users are the occupied seats (userId above 0 with a head
            // image); if there are none the method returns without showing a new dialog, although
            // the old one has already been dismissed.
            if (lotteryResult.rangeType == 1) {
                val users = seatViews.filter {
                    it.userId > 0 && it.head != null
                }.map { seat ->
                    LotteryUser(
                        seat.userId,
                        seat.head!!
                    )
                }
                if (users.isEmpty()) {
                    return
                }
                dialog.pickedUsers.addAll(users)
            }
            dialog.showDialog(childFragmentManager)
    }

    /**
     * Removes by userId through the view model; the queue observer then redraws the banner.
     */
    fun onCancelUpPhone(mvCancelUpPhone: MvCancelUpPhone) {
        mvRoomViewModel.removeRequestPhone(mvCancelUpPhone.userId)
    }

    fun setMicTitle(mvSetTitle: TitleInfo) {
        // An index outside the seat list is ignored.
        val seatView = seatViews.getOrNull(mvSetTitle.index) ?: return
        seatView.title = mvSetTitle.title
    }

    fun onDownPhone(mvDownPhone: MvDownPhone) {
        val toUserId = mvDownPhone.toUserId
        val index = mvDownPhone.index
        val seatView = seatViews.getOrNull(index) ?: return
        // Passing -1 clears the seat's number. For the current user only the video container's
        // child views are removed; other users' seats go through removeVideo.
        seatView.setNumberText(-1)
        if (toUserId == UserSession.get().idx) {
            seatView.flVideoView.removeAllViews()
        } else {
            seatView.removeVideo()
        }
    }

    fun onLiveEvent(liveEvent: LiveEvent) {
        liveEvent.getContent()
    }

    /**
     * The invite's seat index, inviter id and showVideo flag reach VideoUploadFragment as
     * arguments under the keys index, fromId and showVideo.
     */
    fun showInviteUpPhone(mvInviteUpPhone: MvInviteUpPhone) {
            val dialog = VideoUploadFragment()
            val args = Bundle()
            args.putInt("index", mvInviteUpPhone.index)
            args.putLong("fromId", mvInviteUpPhone.fromId)
            args.putInt("showVideo", mvInviteUpPhone.showVideo)
            dialog.arguments = args
            dialog.showDialog(childFragmentManager)
    }

    /**
     * Resolved from RtcEngineManager on every access rather than cached; eventDispatcher and
     * rtcEngine below go through it as well.
     */
    private val workerThread: RtcWorker
        get() = RtcEngineManager.getWorker()

    /**
     * The order matters: the engine is initialised with the session's agoraId before the external
     * audio source, listener and volume reports are set on it, and only then is the channel
     * joined. The session idx is converted with toInt, which keeps only its low 32 bits.
     */
    private fun joinChannel(userId: String) {
        val agoraId = UserSession.get().agoraId
        RtcEngineManager.init(context, agoraId)
        enableExternalAudio()
        eventDispatcher.addListener(this)

        workerThread.setupEngine(2, 3)
        // Volume reports arrive every 3000 ms and are handled in onAudioVolume.
        rtcEngine.enableAudioVolumeIndication(3000, 3, false)
        workerThread.joinChannel(userId, UserSession.get().idx.toInt())
    }

    private val eventDispatcher: RtcEventDispatcher
        get() = workerThread.eventHandler()

    private val rtcEngine: RtcEngine
        get() = workerThread.rtcEngine()

    private fun enableExternalAudio() {
        // Declares an external audio source at 44100 Hz with 2 channels.
        rtcEngine.setExternalAudioSource(true, 44100, 2)
    }

    /**
     * With any major seat, the three containers and seatViews are cleared and micCount seats are
     * rebuilt from scratch. Without one, the grid only gains seats at indexes not yet in
     * seatViews; existing seats stay in whatever container holds them and are never removed when
     * micCount shrinks. Either way each listed phone is then applied through updateSeat.
     */
    fun updateMicPhones(mvPhoneInfo: MvPhoneInfo) {
        val micCount = mvPhoneInfo.micCount
        val hasMajorMic = mvPhoneInfo.mvPhoneList.any { it.majorMic }

        if (hasMajorMic) {
            scrollVisible(binding, true)
            // Seats from an earlier update are detached and dropped so the layout is rebuilt once.
            binding.frameLayout.removeAllViews()
            binding.linearLayout.removeAllViews()
            binding.gridLayout.removeAllViews()
            seatViews.clear()
            for (i in 0..<micCount) {
                val seatView = VoiceSeatView(requireContext()).apply {
                    // The tag is the seat index that onClick casts back to Int.
                    tag = i
                    setOnClickListener(this@MultiVideoFragment)
                }
                val userPhone = mvPhoneInfo.mvPhoneList.getOrNull(i)
                val isMajorMic = userPhone?.majorMic ?: false
                seatView.setMajorMic(isMajorMic)
                // A seat counts as major only when a phone entry exists at the same list position
                // with majorMic set; positions past the end of mvPhoneList become ordinary seats.
                if (isMajorMic) {
                    seatView.background = null
                    val frameParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    binding.frameLayout.addView(seatView, frameParams)
                } else {
                    seatView.setBackgroundColor(Color.parseColor("#e100052E"))
                    // Height keeps an 11:9 ratio to a third of the screen width. Example: 1080 px
                    // width gives 1080 / 3 = 360 (integer division), then 360 / 9f * 11 = 440 px.
                    val recyclerParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (DisplayUtils.screenWidth() / 3 / 9f * 11).toInt()
                    ).apply {
                        this.bottomMargin = DensityUtil.dp2px(0.5f)
                    }
                    binding.linearLayout.addView(seatView, recyclerParams)
                }

                seatViews.add(seatView)
            }
        } else {
            scrollVisible(binding, false)
            for (i in 0..<micCount) {
                // Only indexes beyond the current list size create a seat, so repeated updates
                // reuse existing seat views.
                if (i >= seatViews.size) {
                    val seatView = VoiceSeatView(requireContext()).apply {
                        tag = i
                        setBackgroundColor(Color.parseColor("#e100052E"))
                        setOnClickListener(this@MultiVideoFragment)
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (DisplayUtils.screenWidth() / 3 / 9f * 11).toInt()
                        )
                    }
                    seatViews.add(seatView)
                    binding.gridLayout.addView(seatView)
                }
            }
        }

        // Entries are matched to seats by their own index field, not by list position; indexes
        // without a seat are skipped inside updateSeat.
        for (phone in mvPhoneInfo.mvPhoneList) {
            updateSeat(phone.userIdx, phone.index, phone.showVideo, phone.majorMic, phone.title)
        }
    }

    private fun moveLocalPreview(seatView: VoiceSeatView, detach: Boolean) {
    }

    /**
     * Status 0 returns every seat to the grid, 1 puts the chosen index in the full-size frame with
     * the rest in the scrolling list, and 2 swaps the major seat. Any other status does nothing.
     */
    fun setMajorMic(mvSetMajorMic: UserStatus) {
        when (mvSetMajorMic.status) {
            0 -> {
                val selfSeat = seatViews.firstOrNull { it.userId == UserSession.get().idx }
                var hasLocalVideo = false
                if (selfSeat != null) {
                    // A non-empty video container on the user's own seat is taken as a local
                    // preview, and moveLocalPreview is called with true before the seat is moved
                    // and false after.
                    hasLocalVideo = selfSeat.flVideoView.childCount > 0
                    if (hasLocalVideo) {
                        moveLocalPreview(selfSeat, true)
                    }
                }
                scrollVisible(binding, false)
                binding.frameLayout.removeAllViews()
                binding.linearLayout.removeAllViews()
                val itemHeight = (DisplayUtils.screenWidth() / 3 / 9f * 11).toInt()
                for (seatView in seatViews) {
                    seatView.setMajorMic(false)
                    seatView.setBackgroundColor(Color.parseColor("#e100052E"))
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight
                    )
                    // Every seat in seatViews is added to the grid in list order, so grid order
                    // matches seat index.
                    binding.gridLayout.addView(seatView, params)
                    if (seatView.userId == UserSession.get().idx && hasLocalVideo) {
                        moveLocalPreview(seatView, false)
                    }
                }
            }

            1 -> {
                val selfSeat = seatViews.firstOrNull { it.userId == UserSession.get().idx }
                var hasLocalVideo = false
                if (selfSeat != null) {
                    hasLocalVideo = selfSeat.flVideoView.childCount > 0
                    if (hasLocalVideo) {
                        moveLocalPreview(selfSeat, true)
                    }
                }
                scrollVisible(binding, true)
                // The grid is emptied first so its seats have no parent; an index outside
                // seatViews returns right after this step.
                binding.gridLayout.removeAllViews()
                val majorSeat = seatViews.getOrNull(mvSetMajorMic.index) ?: return
                majorSeat.setMajorMic(true)
                val majorParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                majorSeat.background = null
                binding.frameLayout.addView(majorSeat, majorParams)
                if (majorSeat.userId == UserSession.get().idx && hasLocalVideo) {
                    moveLocalPreview(majorSeat, false)
                }
                // Side seats are 30% of the screen width with an 11:9 height. Example: 1080 px
                // gives 324 px wide and 324 / 9f * 11 = 396 px high.
                val itemWidth = (DisplayUtils.screenWidth() * 0.3).toInt()
                val itemHeight = (itemWidth / 9f * 11).toInt()
                // 尚未加入任何容器的麦位放入横向列表
                val otherSeats = seatViews.filter { it.parent == null }
                // The major seat already sits in the frame, so the filter leaves only the other
                // seats.
                for (seatView in otherSeats) {
                    seatView.setBackgroundColor(Color.parseColor("#e100052E"))
                    val params = LinearLayout.LayoutParams(itemWidth, itemHeight)
                    params.bottomMargin = DensityUtil.dp2px(0.5f)
                    binding.linearLayout.addView(seatView, params)
                    if (seatView.userId == UserSession.get().idx && hasLocalVideo) {
                        moveLocalPreview(seatView, false)
                    }
                }
            }

            2 -> {
                scrollVisible(binding, true)
                // The current major seat is found by its isMajorMic flag; with none, only the new
                // seat is promoted.
                val oldMajorSeat = seatViews.firstOrNull { it.isMajorMic }
                if (oldMajorSeat != null) {
                    var hasLocalVideo = false
                    if (oldMajorSeat.userId == UserSession.get().idx) {
                        hasLocalVideo = oldMajorSeat.flVideoView.childCount > 0
                        if (hasLocalVideo) {
                            moveLocalPreview(oldMajorSeat, true)
                        }
                    }
                    binding.frameLayout.removeAllViews()
                    oldMajorSeat.setBackgroundColor(Color.parseColor("#e100052E"))
                    oldMajorSeat.setMajorMic(false)
                    val itemWidth = (DisplayUtils.screenWidth() * 0.3).toInt()
                    val params = LinearLayout.LayoutParams(itemWidth, (itemWidth / 9f * 11).toInt())
                    params.bottomMargin = DensityUtil.dp2px(0.5f)
                    // The old major seat is put back at its seatViews position so the side list
                    // keeps seat order.
                    binding.linearLayout.addView(oldMajorSeat, seatViews.indexOf(oldMajorSeat), params)
                    if (oldMajorSeat.userId == UserSession.get().idx && hasLocalVideo) {
                        moveLocalPreview(oldMajorSeat, false)
                    }
                }
                val newMajorSeat = seatViews.getOrNull(mvSetMajorMic.index) ?: return
                var hasLocalVideo = false
                if (newMajorSeat.userId == UserSession.get().idx) {
                    hasLocalVideo = newMajorSeat.flVideoView.childCount > 0
                    if (hasLocalVideo) {
                        moveLocalPreview(newMajorSeat, true)
                    }
                }
                (newMajorSeat.parent as? ViewGroup)?.removeView(newMajorSeat)
                // The new major seat was first removed from whatever container held it, since a
                // view can only be added to one parent.
                newMajorSeat.setMajorMic(true)
                val majorParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                newMajorSeat.background = null
                binding.frameLayout.addView(newMajorSeat, majorParams)
                if (newMajorSeat.userId == UserSession.get().idx && hasLocalVideo) {
                    moveLocalPreview(newMajorSeat, false)
                }
            }
        }
    }

    /**
     * Shows or hides the major-seat frame and the side list together; the scroll guide is shown
     * only while the show_mv_scroll_guide preference is still true, its default.
     */
    private fun scrollVisible(
        binding: GridScrollBinding,
        visible: Boolean
    ) {
        if (visible) {
            binding.frameLayout.visibility = View.VISIBLE
            binding.scrollView.visibility = View.VISIBLE

            if (PrefsUtils.getBoolean2("show_mv_scroll_guide", true)) {
                binding.imageViewA.visibility = View.VISIBLE

                // Checking isRunning stops repeated calls from starting a second animator on the
                // same arrow.
                if (scrollAnimator?.isRunning != true) {
                    val distance = DensityUtil.dp2px(40f).toFloat()

                    // The arrow moves from 0 to 40 dp upward over 1000 ms and restarts without end
                    // until the first scroll cancels it.
                    scrollAnimator = ObjectAnimator.ofFloat(
                        binding.imageViewA,
                        "translationY",
                        0f,
                        -distance
                    ).apply {
                        duration = 1000
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                        start()
                    }
                }

                // The first scroll removes this listener, stores false so the guide is not shown
                // again, and hides and stops the arrow.
                binding.scrollView.setOnScrollChangedListener { _ ->
                    binding.scrollView.setOnScrollChangedListener(null)
                    PrefsUtils.putBoolean2("show_mv_scroll_guide", false)
                    binding.imageViewA.visibility = View.GONE
                    scrollAnimator?.cancel()
                }
            }

        } else {
            // Hiding covers the guide arrow as well, but the animator keeps its current state.
            binding.frameLayout.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            binding.imageViewA.visibility = View.GONE
        }
    }

    private fun requestMicPermission() {
        permissionHelper.requestCameraAndAudio(getString(R.string.permission_rationale))
    }

    /**
     * A click is ignored for the led values 120, 100 and 90 and for an occupied seat (userId above
     * 0). Otherwise the seat index is saved for sendRedPacketRequest and camera and audio
     * permission is requested.
     */
    private fun onSeatClick(index: Int) {
        val led = UserSession.get().led
        val seatView = seatViews.getOrNull(index) ?: return
        if (led == 120 || led == 100 || led == 90) {
            return
        }
        if (seatView.userId > 0) {
            return
        }
        mvRoomViewModel.selectedIndex = index
        requestMicPermission()
    }

    /**
     * Clicks are dropped while the TopLayerFragment inside LiveRoomFragment shows a panel or
     * dialog; if either fragment is missing, the safe calls give null and the click goes through.
     */
    override fun onClick(v: View) {
        val liveRoomFragment: Fragment? =
            activity?.supportFragmentManager?.findFragmentByTag(
                LiveRoomFragment::class.java.name
            )
        val fragment: TopLayerFragment? =
            liveRoomFragment?.childFragmentManager?.findFragmentByTag(
                TopLayerFragment::class.java.name
            ) as? TopLayerFragment
        if (fragment?.isPanelShowing() == true || fragment?.isDialogShowing() == true) {
            return
        }
        if (v.id == R.id.queue_entry) {
            handleApplyClick()
        } else if (v.id == R.id.vote_entry) {
            // The vote dialog's URL carries the current token as the token query parameter.
            val url = UrlBuilder.create("https://vote.example/performVote")
                .addParam("token", TokenProvider.getToken())
                .url

            val webFragment = WebGameFragment.createWithParams(url)
            webFragment.showDialog(childFragmentManager)
        }
        // Seat views are checked after the id branches; their index comes from the tag set when
        // the seat was created.
        if (v is VoiceSeatView) {
            val index = v.tag as Int
            onSeatClick(index)
        }
    }

    fun onRequestUpPhone(mvRequestUpPhone: MvUpPhoneRequest) {
        mvRoomViewModel.addRequestPhone(mvRequestUpPhone)
    }

    fun updateRoomName(mvRoomName: MvRoomName) {
        // Names for other rooms are ignored, and so is a name that arrives before any room info is
        // stored.
        if (mvRoomName.roomId == roomViewModel.currentRoomId) {
            val roomInfo = mvRoomViewModel.roomInfoLiveData.value ?: return
            // The stored object is changed in place and then passed to setRoomInfo again so
            // observers are notified.
            roomInfo.roomName = mvRoomName.name
            mvRoomViewModel.setRoomInfo(roomInfo)
        }
    }

    fun updateRoomInfo(mvRoomInfo: RoomInfo2) {
        mvRoomViewModel.setRoomInfo(mvRoomInfo)
        // Only roomType 1 changes the window background and shows imageViewB; other types only
        // store the info.
        if (mvRoomInfo.roomType == 1) {
            activity?.window?.setBackgroundDrawableResource(R.drawable.img_mv_room_df)
            binding.imageViewB.visibility = View.VISIBLE
            if (PrefsUtils.getBoolean2("showSignDF", true)) {
                // The preference is cleared before the dialog opens, so FadeInFragment is shown at
                // most once while the preference stays false.
                PrefsUtils.putBoolean2("showSignDF", false)
                val f = FadeInFragment()
                f.showDialog(childFragmentManager)
            }

        }
    }

    /**
     * Applies one server seat entry to the view at index; an index without a seat view is ignored.
     */
    private fun updateSeat(
        userId: Long,
        index: Int,
        showVideo: Boolean,
        majorMic: Boolean? = null,
        title: String? = null
    ) {
        val seatView = seatViews.getOrNull(index) ?: return
        // A null title leaves the current title untouched; onUpPhone always passes null.
        title?.let {
            seatView.title = it
        }
        // Seats are numbered from 1, so index 0 shows 1.
        seatView.setNumberText(index + 1)
        // An empty seat (userId 0 or less) gets only its number; head, name and video are left as
        // they were.
        if (userId <= 0) {
            return
        }
        // A user not found in the room list leaves the seat showing only its number.
        val roomUser = roomViewModel.findRoomUser(userId) ?: return
        seatView.setHeadText(roomUser.photo, showVideo)
        seatView.setName(roomUser.nickname)
        seatView.userId = userId
        // For the current user a null majorMic falls back to the seat's present major state; other
        // users' video is bound through the RTC engine by userId.
        if (userId == UserSession.get().idx) {
            prepareVideoView(seatView.flVideoView, showVideo, majorMic ?: seatView.isMajorMic)
        } else {
            seatView.bindRemoteVideo(userId, rtcEngine, showVideo)
        }
    }

    private fun prepareVideoView(
        videoView: ViewGroup,
        showVideo: Boolean,
        isLargeMode: Boolean
    ) {
        initLiveParameter()
    }

    private fun initLiveParameter() {
        LiveParameter.getInstance()
    }

    override fun onChannelJoined(channelName: String?, uid: Int, elapsed: Int) {
    }

    override fun onRtcError(err: Int) {
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {

    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // RTC callbacks may arrive off the main thread; lifecycleScope.launch runs the block on
        // the main dispatcher and drops it once the lifecycle is destroyed. The seat's uid is
        // compared as Long because seat ids are Long.
        lifecycleScope.launch {
            mvRoomViewModel.audioMuteStates[uid] = false
            mvRoomViewModel.videoMuteStates[uid] = false
            seatViews.firstOrNull {
                it.userId == uid.toLong()
            }?.setMicVisible(false)
        }
    }

    /**
     * An empty array hides every indicator. A single entry with uid 0 is treated as the current
     * user and drives only that seat. Otherwise each seat whose uid reports volume above 0 shows
     * speaking. Example: speakers [uid 7 at 30] with seats 7, 5 (self) and 9: seat 7 shows, 9
     * hides, and the self seat is left unchanged.
     */
    override fun onAudioVolume(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>,
        totalVolume: Int
    ) {
        lifecycleScope.launch {
            val idx = UserSession.get().idx
            if (speakers.isEmpty()) {
                for (view in seatViews) {
                    view.hideSpeaking()
                }
            } else if (speakers.size == 1 && speakers[0].uid == 0) {
                val speaker = seatViews.find { it.userId == idx }
                val isSpeaking = speakers[0].volume > 0
                if (isSpeaking) {
                    speaker?.showSpeaking()
                } else {
                    speaker?.hideSpeaking()
                }
            } else {
                for (view in seatViews) {
                    val isSpeaking =
                        speakers.find { view.userId == it.uid.toLong() }
                            ?.let {
                                it.volume > 0
                            } ?: false
                    if (isSpeaking) {
                        view.showSpeaking()
                    } else if (view.userId != UserSession.get().idx) {
                        view.hideSpeaking()
                    }
                }
            }
        }
    }


    /**
     * The mute state is kept in the shared map and applied to the seat whose userId matches, if
     * there is one.
     */
    override fun onRemoteVideoMuted(uid: Int, muted: Boolean) {
        lifecycleScope.launch {
            mvRoomViewModel.videoMuteStates[uid] = muted

            val seatView = seatViews.firstOrNull {
                it.userId == uid.toLong()
            }

            seatView?.toggleVideoView(muted) // ❗ UI 在主线程更新
        }
    }

    /**
     * The user's own seat: turns the microphone off, or back on.
     */
    fun toggleLocalAudio() {
        val uid = UserSession.get().idx.toInt()
        // A missing entry counts as unmuted, so the first call mutes. Example: absent becomes
        // true, true becomes false, false becomes true.
        val muted = mvRoomViewModel.audioMuteStates[uid] != true
        mvRoomViewModel.audioMuteStates[uid] = muted
        rtcEngine.muteLocalAudioStream(muted)
    }

    /**
     * Only the shared map is updated; no seat view changes here.
     */
    override fun onRemoteAudioMuted(uid: Int, muted: Boolean) {
        lifecycleScope.launch {
            mvRoomViewModel.audioMuteStates[uid] = muted
        }
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
    }

    /**
     * Passes no majorMic or title, so the seat keeps its title and the current user's seat uses
     * its present major state.
     */
    fun onUpPhone(mvUpPhone: PhoneVideoUpResult) {
        updateSeat(mvUpPhone.toUserId, mvUpPhone.index, mvUpPhone.showVideo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollAnimator?.cancel()
        // The listener added in joinChannel is removed before the channel is left, so no later
        // callback reaches this fragment's seats.
        eventDispatcher.removeListener(this)
        workerThread.leaveChannel()
        EventCenter.getInstance().getVisibleLiveData().removeObserver(visibleObserver)
    }

    fun refresh() {
    }
}
