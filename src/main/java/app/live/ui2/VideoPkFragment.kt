/*
 * Plays an anchor's live stream in the preview view and shows a cover image until the player
 * reports event 2004. In PK mode it also plays a second stream in toVideoView. Room callbacks and
 * event-bus messages decide which stream plays: room selection, gifts, users joining, finishing,
 * action messages and stream changes. handlePlayEvent records the last event code in
 * currentStatus, and resumePlayback reads it to choose between replaying the URL and resuming.
 * Joining a channel in onUserJoined stops both players and swaps the preview for remoteSurfaceView
 * until onFinish swaps them back.
 */
package app.live.ui2

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.LiveRoomBinding5
import app.device.CommonUtils
import app.device.DensityUtil
import app.device.LivePlayer
import app.device.NetworkUtils
import app.device.TextFormats
import app.navigation.addStatusBarTopMargin
import app.navigation.dpToPxInt
import app.res.R
import app.ui.base.BaseBindingFragment
import com.evleto.live.AppHolder
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.live.AgoraPublisher
import com.evleto.live.model.ActionModel
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.ChangeStreamUrl
import com.evleto.live.model.UserSession2
import com.tencent.rtmp.ITXLivePlayListener
import kotlinx.coroutines.launch
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.display.DisplayInfo
import java.util.concurrent.TimeUnit

/**
 * The players, animators and cover URL are fields of the fragment, not of the binding, so they
 * outlive a destroyed view; onBindingCreated creates mainPlayer only when it is null and
 * reattaches it to the new preview view.
 */
class VideoPkFragment : BaseBindingFragment<LiveRoomBinding5>(), LiveRoomCallback {
    /**
     * Set from the arguments in onCreate and replaced in onRoomSelected; while it is null,
     * showToast and handleStreamChange return early.
     */
    private var anchor: AnchorProfile? = null
    private var startAnimator: ValueAnimator? = null
    private var endAnimator: ValueAnimator? = null
    private var pkAnimator: ValueAnimator? = null
    /**
     * Holds the last URL stored by showCover, after the _250 to _640 rewrite, so onBindingCreated
     * and refresh can show the same cover again.
     */
    private var coverUrl: String? = null
    private var mainPlayer: LivePlayer? = null
    private var subPlayer: LivePlayer? = null

    /**
     * The cover is always shown first. A null or empty flv only hides the loading view and leaves
     * the player untouched. Otherwise the URL goes through TextFormats.appendUserIdx and the
     * loading text stays up until handlePlayEvent hides it on code 2004.
     */
    private fun playUrl(
        binding: LiveRoomBinding5,
        flv: String?,
        cover: String?,
    ) {
        showCover(cover)
        if (flv.isNullOrEmpty()) {
            binding.loadingLayout.hideLoading()
            return
        }
        binding.loadingLayout.showLoading(R.string.loadingText)
        val playUrl = TextFormats.appendUserIdx(flv)
        mainPlayer?.playUrl(playUrl)
    }

    /**
     * -100 means no player event has arrived yet, and resumePlayback then does nothing.
     */
    private var currentStatus = -100
    private var publisher: AgoraPublisher? = null

    // Reacts to the event codes reported by the main player
    private fun handlePlayEvent(
        binding: LiveRoomBinding5,
        code: Int,
    ) {
        Log.e("DBG", "updateStatus currentStatus=$currentStatus code=$code")
        // A repeated code is ignored, so a failing stream is not restarted again on each duplicate
        // report.
        if (currentStatus != code) {
            when (code) {
                // This is the only place that hides sdCover, so the cover stays visible until this
                // code arrives.
                2004 -> {
                    (activity as? RoomActivity)?.resetSlideLayout()
                    binding.sdCover.visibility = View.GONE
                    binding.loadingLayout.hideLoading()
                    currentStatus = code
                }

                // Both codes show the loading view: 2103 with the reconnecting text, 2007 with the
                // loading text.
                2103, 2007 -> {
                    val text =
                        if (code == 2103) {
                            R.string.reconnectingText
                        } else {
                            R.string.loadingText
                        }
                    binding.loadingLayout.showLoading(text)
                    currentStatus = code
                }

                -2301,
                2006,
                -> {
                    // The stream is restarted on the same URL only when the network is available,
                    // with the retry text; when offline it stays stopped and the error text is
                    // shown.
                    mainPlayer?.stopPlay(false)
                    val text =
                        if (NetworkUtils.isNetworkAvailable(
                                AppHolder.getInstance(),
                            )
                        ) {
                            mainPlayer?.playCurrentUrl()
                            R.string.retryText
                        } else {
                            R.string.errorText
                        }
                    binding.loadingLayout.showLoading(text)
                    currentStatus = code
                }

                else -> {
                    // Recording unhandled codes lets a later repeat of a handled code run its
                    // branch again, for example 2006, then 2001, then 2006.
                    currentStatus = code
                }
            }
        }
    }

    /**
     * Grows previewPlayerView from its current size to the full display in 600 ms while the top
     * margin shrinks to 0. Start values are read once, so it continues from wherever a cancelled
     * start animation left the view. Example: with w=540 and a display width of 1080, the width is
     * 810 at value 0.5.
     */
    private fun startEndAnimation(binding: LiveRoomBinding5) {
        // Cancelling both animators stops them from writing to the same layout params at once.
        CommonUtils.cancelAnimators(startAnimator, endAnimator)
        val width = DisplayInfo.width()
        val height = DisplayInfo.height()
        val params = binding.previewPlayerView.layoutParams as ViewGroup.MarginLayoutParams
        val w = binding.previewPlayerView.width
        val h = binding.previewPlayerView.height
        val margin = params.topMargin
        endAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                params.width = (w + (width - w) * value).toInt()
                params.height = (h + (height - h) * value).toInt()
                params.topMargin = (margin - value * margin).toInt()
                binding.previewPlayerView.layoutParams = params
            }
            start()
        }
    }

    /**
     * Shrinks the preview to half the display width and moves it down to the status bar height
     * plus 168dp. The target height is three quarters of the full display width, so a 1080-pixel
     * display gives a 540 by 810 target.
     */
    private fun startStartAnimation(binding: LiveRoomBinding5) {
        CommonUtils.cancelAnimators(startAnimator, endAnimator)
        val end = DensityUtil.statusBarHeight() + 168.dpToPxInt()
        val width = DisplayInfo.width()
        val height = (width / 4f * 3).toInt()
        val params = binding.previewPlayerView.layoutParams as ViewGroup.MarginLayoutParams
        val w = binding.previewPlayerView.width
        val h = binding.previewPlayerView.height
        val margin = params.topMargin
        startAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // The width moves from w toward width/2; with w=1080 on a 1080 display, value 0.5
                // gives 810.
                params.width = (w.toFloat() - (w.toFloat() - width / 2f) * value).toInt()
                params.height = (h - (h - height) * value).toInt()
                params.topMargin = (margin + (end - margin) * value).toInt()
                binding.previewPlayerView.layoutParams = params
            }
            start()
        }
    }

    /**
     * true animates the preview back to full screen, while false snaps it straight to MATCH_PARENT
     * with no margin. In both cases the second stream stops and toVideoView loses the black
     * background that onGift gives it.
     */
    override fun setMuted(muted: Boolean) {
        with(binding) {
            CommonUtils.cancelAnimators(startAnimator, endAnimator)
            if (muted) {
                startEndAnimation(this)
            } else {
                val params = previewPlayerView.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.topMargin = 0
                previewPlayerView.layoutParams = params
            }
            subPlayer?.stopPlay(true)
            toVideoView.visibility = View.GONE
            toVideoView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Players are stopped and animators cancelled before super, so update listeners stop writing
     * to the binding's preview view.
     */
    override fun onDestroyView() {
        stop()
        CommonUtils.cancelAnimators(pkAnimator, startAnimator, endAnimator)
        publisher?.release2()
        super.onDestroyView()
    }

    /**
     * Restarts the main stream with the given URL and cover, but only while an anchor is set.
     */
    override fun showToast(
        flv: String,
        bigPic: String?,
    ) {
        val anchor = anchor ?: return
        mainPlayer?.stopPlay(true)
        playUrl(binding, flv, bigPic)
    }

    /**
     * Enters the split layout: the preview shrinks while toVideoView plays the second stream. The
     * 600 ms timer matches the animation length before the background turns black, and lifeOnMain
     * ties the timer to this fragment's lifecycle.
     */
    override fun onGift(
        userId: Long,
        flv: String?,
    ) {
        val binding = binding
        startStartAnimation(binding)
        Observable
            .timer(600L, TimeUnit.MILLISECONDS).lifeOnMain(this)
            .subscribe {
                binding.toVideoView.setBackgroundColor(Color.BLACK)
            }
        if (subPlayer == null) {
            val player = LivePlayer(requireContext())
            player.setPlayerView(binding.toVideoView)
            subPlayer = player
        }
        val toVideoView = binding.toVideoView
        // Inside this block, width is the layout param just set, so a 1080-pixel display gives 540
        // by 810.
        toVideoView.updateLayoutParams {
            width = DisplayInfo.width() / 2
            height = (width * 1.5f).toInt()
        }
        val hostId = anchor?.userIdx.toString()
        // Without flv, every occurrence of the anchor's id in the main URL is replaced by userId,
        // for example ".../100.flv" with host 100 and user 200 becomes ".../200.flv". With no
        // anchor, hostId is the text "null"; with no main URL, null is passed.
        val videoUrl =
            if (flv.isNullOrBlank()) {
                mainPlayer?.url?.replace(hostId, userId.toString())
            } else {
                flv
            }
        subPlayer?.playUrl(videoUrl)
        binding.toVideoView.visibility = View.VISIBLE
    }

    /**
     * Players stop only when the activity is finishing; a plain trip to the background leaves them
     * to be resumed.
     */
    override fun onStop() {
        super.onStop()
        val activity = activity
        if (activity != null && activity.isFinishing) {
            stop()
        }
    }

    /**
     * Codes that made handlePlayEvent restart the stream replay the current URL here, and any
     * other recorded code resumes the paused player.
     */
    override fun resumePlayback() {
        if (currentStatus == -100) {
            return
        }
        binding.loadingLayout.showText(R.string.loadingText)
        when (currentStatus) {
            -2301,
            2006,
            ->
                mainPlayer?.playCurrentUrl()

            else ->
                mainPlayer?.resume()
        }
    }

    /**
     * onFinish runs before the anchor field is replaced, so it releases the publisher and starts
     * the previous anchor's stream, which the new anchor then overrides. A PKing anchor only loses
     * its second stream; any other anchor gets the full-screen preview back through
     * setMuted(false).
     */
    override fun onRoomSelected(anchor: AnchorProfile) {
        val binding = binding
        onFinish()
        val flv = anchor.flv
        if (anchor.isPking) {
            // This clears the flag on the passed AnchorProfile object itself.
            anchor.isPking = false
            subPlayer?.stopPlay(true)
            binding.toVideoView.visibility = View.GONE
        } else {
            setMuted(false)
        }
        this.anchor = anchor
        if (flv.isNullOrBlank()) {
            pausePlayer()
            showCover(anchor.bigPic)
        } else {
            mainPlayer?.stopPlay(true)
            playUrl(binding, flv, anchor.bigPic)
        }
    }

    /**
     * Leaves channel mode: releases the publisher, swaps remoteSurfaceView back to the preview and
     * replays the stored anchor's stream.
     */
    override fun onFinish() {
        publisher?.release2()
        binding.remoteSurfaceView.visibility = View.GONE
        binding.previewPlayerView.visibility = View.VISIBLE
        playUrl(binding, anchor?.flv, anchor?.bigPic)
    }

    /**
     * Action 1 pauses and action 2 resumes, but only when the anchor has a non-blank flv; any
     * other value, or a missing main player, is ignored.
     */
    fun handlePlayAction(actionModel: ActionModel) {
        val player = mainPlayer ?: return
        if (actionModel.action == 1) {
            player.pause()
        } else if (actionModel.action == 2) {
            val flv = anchor?.flv
            if (!flv.isNullOrBlank()) {
                player.resume()
            }
        }
    }

    fun handleStreamChange(changeStreamUrl: ChangeStreamUrl) {
        val anchor = anchor ?: return
        // Only a change for the anchor being shown restarts playback.
        if (anchor.userIdx == changeStreamUrl.anchorId) {
            mainPlayer?.stopPlay(true)
            playUrl(binding, changeStreamUrl.streamUrl, anchor.bigPic)
        }
    }

    override fun onBindingCreated(
        binding: LiveRoomBinding5,
        savedInstanceState: Bundle?,
    ) {
        binding.toVideoView.addStatusBarTopMargin()
        if (mainPlayer == null) {
            val player =
                LivePlayer(requireContext()).apply {
                    setPlayListener(
                        object : ITXLivePlayListener {
                            override fun onPlayEvent(
                                eventCode: Int,
                                bundle: Bundle,
                            ) {
                                handlePlayEvent(
                                    this@VideoPkFragment.binding,
                                    eventCode,
                                )
                            }

                            override fun onNetStatus(bundle: Bundle) {}
                        },
                    )
                    setPlayerView(binding.previewPlayerView)
                }
            mainPlayer = player
        }
        // This runs on every binding, so a player from an earlier view moves to the new preview
        // view.
        mainPlayer?.setPlayerView(binding.previewPlayerView)
        playUrl(binding, anchor?.flv, coverUrl)
    }

    override fun onUserJoined(
        anchorId: String,
        userId: Long,
    ) {
        // Any earlier publisher is released before a new one is created, so only one is held at a
        // time.
        with(binding) {
            // 1 when the current user owns the channel, 2 otherwise
            val channelProfile =
                if (userId == UserSession2.get().idx) {
                    1
                } else {
                    2
                }
            this@VideoPkFragment.publisher?.release2()
            val publisher =
                AgoraPublisher(this@VideoPkFragment, requireContext(), null, channelProfile)
            publisher.userStateListener = { uid, joined ->
                lifecycleScope.launch {
                    val remoteSurfaceView = binding.remoteSurfaceView
                    if (joined) {
                        publisher.setupRemoteView(uid, remoteSurfaceView)
                        remoteSurfaceView.visibility = View.VISIBLE
                    } else {
                        remoteSurfaceView.visibility = View.GONE
                        publisher.setupRemoteView(uid, null)
                    }
                }
            }
            // Long.toInt keeps only the low 32 bits of the user index.
            publisher.joinChannel(anchorId, UserSession2.get().idx.toInt())

            this@VideoPkFragment.publisher = publisher

            // After joining, the preview is hidden and both players stop; onFinish undoes this.
            previewPlayerView.visibility = View.GONE
            loadingLayout.hideLoading()
            stop()
        }
    }

    fun pausePlayer() = mainPlayer?.pause()

    override fun stop() {
        mainPlayer?.stopPlay(false)
        subPlayer?.stopPlay(false)
    }

    /**
     * contentDescription holds the last loaded URL, so showing the same cover twice skips
     * reloading. Every "_250.png" becomes "_640.png", for example "a_250.png" becomes "a_640.png".
     */
    fun showCover(cover: String?) {
        with(binding.sdCover) {
            visibility = View.VISIBLE
            if (cover.isNullOrBlank()) {
                setImage(R.drawable.icon_default_cover)
                contentDescription = null
                coverUrl = null
            } else {
                var url: String = cover
                if (url.contains("_250.png")) {
                    url = url.replace("_250.png", "_640.png")
                }
                // coverUrl is stored before the early return, so refresh can reuse it. A blank
                // cover shows the default image and clears coverUrl.
                coverUrl = url
                if (url == contentDescription) {
                    return
                }
                contentDescription = url
                setImage(url)
            }
        }
    }

    /**
     * Shows the stored cover again, hides the loading view and pauses the main stream without
     * stopping it.
     */
    override fun refresh() {
        showCover(coverUrl)
        with(binding) {
            loadingLayout.hideLoading()
            pausePlayer()
        }
    }

    /**
     * Reads the anchor under the "anchor" argument key and uses its bigPic as the first cover,
     * which onBindingCreated shows before any stream starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.live_room)
        anchor = arguments?.get("anchor") as? AnchorProfile
        coverUrl = anchor?.bigPic
        // Both subscriptions are bound with this fragment and deliver events through the AndroidSchedulers.mainThread()
        // scheduler.
        EventBus2
            .eventsOfType(ActionModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe(
                ObserveInlineConsumer(
                    observer = Observer<ActionModel> {
                        handlePlayAction(it)
                    },
                ),
            )
        EventBus2
            .eventsOfType(ChangeStreamUrl::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe(
                ObserveInlineConsumer(
                    observer = Observer<ChangeStreamUrl> {
                        handleStreamChange(it)
                    },
                ),
            )
    }

    /**
     * Shows the offline text and only pauses the main stream, so resumePlayback can still continue
     * it.
     */
    override fun onRetry() {
        binding.loadingLayout.showLoading(R.string.offlineText)
        pausePlayer()
    }

    companion object
}
