/*
 * Plays a live room's remote video through an Agora publisher: the anchor's stream fills
 * bigSurfaceView, and one second user (pkUserIdx) is shown in smallSurfaceView. Publisher join and
 * leave callbacks reach updateSurface, which tracks every joined uid in activeUids so that a
 * second user picked later in onGift can be attached at once. onGift shrinks the big view with
 * animateStart, and setMuted(true) grows it back with animateEnd. A cover image stays visible
 * until the anchor's video arrives. onRoomSelected tears down all views and the channel before a
 * new room is joined through joinChannel.
 */
package app.live.ui2

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.device.CommonUtils
import app.device.DensityUtil
import app.device.SurfaceHelper
import app.display.DisplayInfo
import app.databinding.VideoPlayerBinding
import app.navigation.addStatusBarTopMargin
import app.navigation.dpToPxInt
import app.navigation.parcelableArgument
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseBindingFragment
import app.rx.SchedulerProvider
import app.rx.bindLifecycle
import com.evleto.live.live.AgoraPublisher
import com.evleto.live.model.ActionModel
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch

class AgoraVideoFragment : BaseBindingFragment<VideoPlayerBinding>(), LiveRoomCallback {
    private val anchorArg: AnchorProfile by parcelableArgument("anchor")
    private lateinit var anchor: AnchorProfile
    private var pkUserIdx = 0
    private var publisher: AgoraPublisher? = null
    private var bigPicUrl: String? = null
    private var endAnimator: ValueAnimator? = null
    private var enterAnimator: ValueAnimator? = null
    private var exitAnimator: ValueAnimator? = null
    /**
     * Uids reported as joined and not yet left, kept even when no view shows them, so onGift can
     * attach a user who joined earlier.
     */
    private val activeUids = hashSetOf<Int>()

    /**
     * Any joined uid is recorded, but only the anchor or the current second user gets a view; a
     * leaving uid is always detached from its view, and an anchor leaving brings back the loading
     * status.
     */
    private fun updateSurface(binding: VideoPlayerBinding, uid: Int, active: Boolean) {
        if (active) {
            activeUids.add(uid)
            // Compared against the current anchor, so onRoomSelected must have stored the new
            // anchor before its join callbacks arrive.
            if (uid == anchor.userIdx.toInt()) {
                val surfaceView = this.binding.bigSurfaceView
                publisher?.setupRemoteView(uid, surfaceView)
                surfaceView.visibility = View.VISIBLE
                binding.loadingLayout.hideStatus()
                binding.sdCover.visibility = View.GONE
                return
            } else if (pkUserIdx == uid) {
                val surfaceView = this.binding.smallSurfaceView
                publisher?.setupRemoteView(uid, surfaceView)
                // pkUserIdx equals uid here, so this hides the view only when uid is 0 or
                // negative.
                surfaceView.visibility = if (pkUserIdx > 0) View.VISIBLE else View.GONE
                return
            } else {
                return
            }
        }

        activeUids.remove(uid)
        if (uid == anchor.userIdx.toInt()) {
            binding.loadingLayout.showStatus(StringRes.video_loading)
        }

        publisher?.setupRemoteView(uid, null)
    }

    private fun setMuted2(muted: Boolean) {
        publisher?.muteAllRemote(muted)
    }

    private fun showCover(url: String?) {
        val sdCover = binding.sdCover
        sdCover.visibility = View.VISIBLE
        // A null or blank url shows the placeholder and clears bigPicUrl.
        if (url == null || url.isBlank()) {
            bigPicUrl = null
            sdCover.contentDescription = null
            sdCover.setImage(DrawableRes.placeholder)
        } else {
            // Swaps the size suffix for a larger image, e.g. "a_250.png" becomes "a_640.png";
            // other urls are used unchanged.
            var replace = url
            if (url.endsWith("_250.png")) {
                replace = replace.replace("_250.png", "_640.png")
            }
            bigPicUrl = replace
            // contentDescription records the last loaded url, so showing the same cover again
            // skips reloading it.
            if (replace != sdCover.contentDescription) {
                sdCover.contentDescription = replace
                sdCover.setImage(replace)
            }
        }
    }

    private fun animateEnd(binding: VideoPlayerBinding) {
        CommonUtils.cancelAnimators(enterAnimator, exitAnimator)

        // The same params object is changed and set again on every frame, so the layout picks up
        // each new size.
        val params = binding.bigSurfaceView.layoutParams as ViewGroup.MarginLayoutParams

        val screenWidth = DisplayInfo.screenWidth()
        val screenHeight = DisplayInfo.screenHeight()

        // Start values are captured once, so the animation runs from wherever the view is, even
        // mid-shrink.
        val width = binding.bigSurfaceView.width
        val height = binding.bigSurfaceView.height

        val topMargin = params.topMargin

        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val frac = animation.animatedValue as Float
                // Grow from the current size back to the screen size
                val targetWidth =
                    (width + (screenWidth - width) * frac).toInt()

                val targetHeight: Int =
                    (height + (screenHeight - height) * frac).toInt()

                params.width = targetWidth
                params.height = targetHeight

                val translationY = topMargin.toFloat()
                // The top margin falls linearly to 0 as frac goes to 1.
                params.topMargin =
                    (translationY - (translationY * frac)).toInt()

                binding.bigSurfaceView.layoutParams = params
            }
            start()
            exitAnimator = this
        }
    }

    private fun animateStart(binding: VideoPlayerBinding) {
        CommonUtils.cancelAnimators(enterAnimator, exitAnimator)
        // Final top margin of the shrunk view: status bar height plus 158dp.
        val statusBarHeight = DensityUtil.statusBarHeight() + dpToPxInt(158)

        val screenWidth = DisplayInfo.screenWidth()
        // Height for a 4:3 frame at the view's final width, e.g. screenWidth 1080 gives 810.
        val secHeight = (screenWidth / 4F * 3).toInt()

        val params = binding.bigSurfaceView.layoutParams as ViewGroup.MarginLayoutParams

        val width = binding.bigSurfaceView.width
        val height = binding.bigSurfaceView.height

        val topMargin = params.topMargin

        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 600
            interpolator = DecelerateInterpolator()

            addUpdateListener { animator ->
                val frac = animator.animatedValue as Float

                // Width moves toward half the screen, e.g. 1080 wide at frac 0.5 gives 1080 -
                // (1080 - 540) * 0.5 = 810.
                params.width =
                    (width - (width - screenWidth / 2F) * frac).toInt()
                params.height =
                    (height - (height - secHeight) * frac).toInt()

                val translationY = topMargin.toFloat()
                params.topMargin =
                    (translationY + (statusBarHeight - translationY) * frac).toInt()

                binding.bigSurfaceView.layoutParams = params
            }

            start()
            enterAnimator = this
        }
    }

    override fun setMuted(muted: Boolean) {
        // Clears the second user, so a later onGift can pick a new one.
        pkUserIdx = 0
        CommonUtils.cancelAnimators(enterAnimator, exitAnimator)
        if (muted) {
            animateEnd(binding)
        } else {
            val bigSurfaceView = binding.bigSurfaceView
            val params = bigSurfaceView.layoutParams as ViewGroup.MarginLayoutParams
            // The layout is restored at once, with no animation.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.topMargin = 0
            bigSurfaceView.layoutParams = params
        }
        binding.smallSurfaceView.visibility = View.GONE
    }

    override fun onDestroyView() {
        CommonUtils.cancelAnimators(endAnimator, enterAnimator, exitAnimator)
        super.onDestroyView()
    }

    override fun showToast(flv: String, photo: String?) {}

    /**
     * Only one second user at a time: a call is ignored while pkUserIdx is above 0, or when uid
     * equals it (this includes uid 0).
     */
    override fun onGift(userIdx: Long, flv: String?) {
        val uid = userIdx.toInt()
        if (pkUserIdx == uid || pkUserIdx > 0) {
            return
        }
        pkUserIdx = uid
        animateStart(binding)
        if (activeUids.contains(pkUserIdx)) {
            updateSurface(binding, pkUserIdx, true)
        } else {
            // The user has not joined yet; the view is shown now, and updateSurface attaches the
            // stream when the join callback arrives.
            binding.smallSurfaceView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = activity
        // The publisher is released only when the activity is finishing, not when the fragment
        // alone is destroyed.
        if (activity != null && activity.isFinishing) {
            publisher?.release2()
        }
    }

    override fun resumePlayback() {
        binding.loadingLayout.hideStatus()
    }

    /**
     * Order matters: views are detached and the channel left before the surfaces are cleared, and
     * the new anchor is stored last.
     */
    override fun onRoomSelected(anchor: AnchorProfile) {
        for (uid in activeUids) {
            publisher?.setupRemoteView(uid, null)
        }
        activeUids.clear()
        pkUserIdx = 0
        publisher?.leaveChannel()
        binding.bigSurfaceView.surfaceTexture?.also {
            SurfaceHelper.clear(Surface(it))
        }

        binding.smallSurfaceView.surfaceTexture?.also {
            SurfaceHelper.clear(Surface(it))
        }
        showCover(anchor.bigPic)
        // A room already in a second-user session only hides the small view; otherwise the big
        // view is put back to full screen.
        if (anchor.isPking) {
            anchor.isPking = false
            binding.smallSurfaceView.visibility = View.GONE
        } else {
            setMuted(false)
        }
        this.anchor = anchor
    }

    override fun onFinish() {
        // Sets the same role value that the publisher was created with.
        publisher?.setClientRole(2)
    }

    fun joinChannel(channelId: String) {
        publisher?.joinChannel(channelId, UserSession2.get().idx.toInt())
    }

    override fun onViewCreated(binding: VideoPlayerBinding, bundle: Bundle?) {
        binding.smallSurfaceView.addStatusBarTopMargin()
        // Publisher callbacks are handled through lifecycleScope, so view changes happen on the
        // main thread and stop once the fragment is destroyed.
        val publisher = AgoraPublisher(viewLifecycleOwner, requireContext(), role = 2)
        publisher.userStateListener = { uid, joined ->
            lifecycleScope.launch {
                updateSurface(binding, uid, joined)
            }
        }
        this.publisher = publisher
        // anchor is set in onCreate, which runs before this method.
        if (anchor.isOffline) {
            binding.loadingLayout.hideStatus()
        } else {
            binding.loadingLayout.showStatus(StringRes.video_loading)
        }
        // Loads the cover url directly, so it does not set contentDescription the way showCover
        // does.
        binding.sdCover.setImage(bigPicUrl)
    }

    override fun onUserJoined(channelId: String, userIdx: Long) {
        // Switches to role 1 only when the joined user is the signed-in user.
        if (userIdx == UserSession2.get().idx) {
            publisher?.setClientRole(1)
        }
    }

    override fun stop() {
        setMuted2(true)
    }

    override fun refresh() {
        // Re-shows the current cover; a cover url that is already loaded is not fetched again.
        showCover(bigPicUrl)
        binding.loadingLayout.hideStatus()
        setMuted2(true)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setLayoutId(LayoutRes.video_player)
        anchor = anchorArg
        bigPicUrl = anchor.bigPic
        // Each ActionModel event mutes all remote audio when its action is 1 and unmutes it
        // otherwise; observeOn delivers events on the main scheduler with a buffer of 256 and no
        // delayed errors.
        EventBus2.eventsOfType(ActionModel::class.java)
            .observeOn(SchedulerProvider.main(), false, 256)
            .bindLifecycle(this)
            .subscribe(
                ObserveInlineConsumer(Observer<ActionModel> {
                    setMuted2(it.action == 1)
                })
            )
    }

    override fun onRetry() {
        binding.loadingLayout.showStatus(StringRes.video_retry)
    }
}
