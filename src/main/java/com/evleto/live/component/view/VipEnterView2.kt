/*
 * Shows an entrance card for a live-room user that slides in from the right edge of the screen,
 * plays level-dependent blinks, star sweeps and an optional flash, slides out to the left, then
 * clears its parent and reports the end. bindRoomUser styles the card from the user's level and
 * starts the whole sequence at once. The listener set by setOnVipEnterEnd is read both when the
 * animations are built and when they end, so it must be set before bindRoomUser. The started set
 * is kept so cancelAnimation and detaching from the window can stop it. Companion helpers turn
 * each animator's 0–1 value into star positions and alphas.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.evleto.live.model.LiveRoomInfo
import app.databinding.UserCardBinding
import app.device.DensityUtil
import app.display.DisplayInfo
import app.navigation.inflateBinding
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds

class VipEnterView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once at construction; every styled and animated child is reached through this
     * binding.
     */
    private val binding = inflateBinding<UserCardBinding>(LayoutRes.userCard)
    /**
     * Stays null until setOnVipEnterEnd is called; while null, no flash view is animated and no
     * end is reported.
     */
    private var enterEndListener: VipEnterController.VipEnterListener? = null
    /**
     * Kept so the end callback can hand back the same user the card was bound to.
     */
    private var roomUser: LiveRoomInfo? = null
    /**
     * Only the latest set is tracked; each call to startEnterAnimations replaces the reference.
     */
    private var animatorSet: AnimatorSet? = null

    // Clears the container on the next frame, then reports the finished entrance.
    private fun removeSelfDelayed() {
        // Posting moves the removal and the callback out of the animator's end callback; they run
        // on a later pass of the main thread's message loop.
        post {
            (parent as? ViewGroup)?.removeAllViews()
            enterEndListener?.onEnterEnd(roomUser)
        }
    }

    /**
     * The level effects play together in a middle phase that lasts as long as its longest child,
     * 2000 ms here (divider 1000 ms run twice, or the flash). With the two 500 ms slides the full
     * run is about 3000 ms.
     */
    private fun startEnterAnimations(cardBinding: UserCardBinding, level: Int) {
        val list = ArrayList<Animator>()
        // Levels 35, 39 and 40 blink iconImage1; any other level skips the glow and the two single
        // stars.
        if (level == 35 || level == 39 || level == 40) {
            // Linear keyframes 0→1→0→1→0 over 1200 ms give two blinks, each quarter lasting 300
            // ms.
            val glowAnimator = ObjectAnimator.ofFloat(cardBinding.iconImage1, "alpha", 0.0f, 1.0f, 0.0f, 1.0f, 0.0f)
            glowAnimator.setDuration(1200L)
            glowAnimator.interpolator = LinearInterpolator()
            list.add(glowAnimator)
            if (level == 39) {
                val firstStarAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                firstStarAnimator.setDuration(1000L)
                // Delays are measured from the start of the middle phase, so this star runs from
                // 600 ms to 1600 ms.
                firstStarAnimator.startDelay = 600L
                val firstStarInset = DensityUtil.dp(140f)
                firstStarAnimator.addUpdateListener { updateFirstStar(this, firstStarInset, cardBinding, it) }
                firstStarAnimator.addListener(FirstStarListener(cardBinding))
                list.add(firstStarAnimator)

                val secondStarAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                secondStarAnimator.setDuration(1000L)
                // Starts before the first star and finishes at 1300 ms.
                secondStarAnimator.startDelay = 300L
                val secondStarInset = DensityUtil.dp(80f)
                val secondStarShift = DensityUtil.dp(100f)
                secondStarAnimator.addUpdateListener {
                    updateSecondStar(this, secondStarInset, secondStarShift, cardBinding, it)
                }
                secondStarAnimator.addListener(SecondStarListener(cardBinding))
                list.add(secondStarAnimator)
            }
        }
        // Uses the animator's default interpolator; with repeatCount 1 and RESTART the four-step
        // blink plays twice, 2000 ms in all.
        val dividerAnimator = ObjectAnimator.ofFloat(cardBinding.dividerView, "alpha", 0.0f, 1.0f, 0.0f, 1.0f, 0.0f)
        dividerAnimator.setDuration(1000L)
        dividerAnimator.repeatCount = 1
        dividerAnimator.repeatMode = ValueAnimator.RESTART
        list.add(dividerAnimator)

        // The value drives two images in opposite directions (see updateCrossFade); two 870 ms
        // runs take 1740 ms.
        val crossFadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f, 1.0f, 0.0f)
        crossFadeAnimator.setDuration(870L)
        crossFadeAnimator.repeatCount = 1
        crossFadeAnimator.interpolator = LinearInterpolator()
        crossFadeAnimator.repeatMode = ValueAnimator.RESTART
        crossFadeAnimator.addUpdateListener { updateCrossFade(cardBinding, it) }
        list.add(crossFadeAnimator)

        // Has no start delay, so both paired stars begin sweeping as soon as the card has slid in.
        val pairStarAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        pairStarAnimator.setDuration(1000L)
        val pairStarInset = DensityUtil.dp(80f)
        pairStarAnimator.addUpdateListener { updatePairStars(this, pairStarInset, cardBinding, it) }
        pairStarAnimator.addListener(PairStarListener(cardBinding))
        list.add(pairStarAnimator)

        // Levels 39 and 40 also flash the view supplied by the callback.
        val view: View? = enterEndListener?.getAnimView()
        // The view is null when no listener is set or the listener returns null; then the flash is
        // skipped for every level.
        if (view != null && (level == 39 || level == 40)) {
            view.setBackgroundResource(ViewIds.vipFlashBackground)
            // Fourteen keyframes make thirteen segments over 2000 ms, about 154 ms each, ending at
            // alpha 0.
            val flashAnimator = ObjectAnimator.ofFloat(
                view,
                "alpha",
                1.0f,
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                0.0f
            )
            flashAnimator.setDuration(2000L)
            // Forces alpha 0 at the end even if the flash is cancelled part way through.
            flashAnimator.addListener(BadgeFadeListener(view))
            flashAnimator.interpolator = AccelerateDecelerateInterpolator()
            list.add(flashAnimator)
        }
        val togetherSet = AnimatorSet()
        togetherSet.playTogether(list)
        // Starts one screen width to the right, so the card enters from off screen.
        val slideIn =
            ObjectAnimator.ofFloat(this, "translationX", DisplayInfo.screenWidth().toFloat(), 0.0f)
        slideIn.setDuration(500L)
        slideIn.interpolator = AccelerateInterpolator()
        val slideOut =
            ObjectAnimator.ofFloat(this, "translationX", 0.0f, -DisplayInfo.screenWidth().toFloat())
        slideOut.setDuration(500L)
        slideOut.interpolator = AccelerateInterpolator()
        val animatorSet = AnimatorSet()
        // AnimatorSet calls onAnimationEnd after a cancel as well, so a cancelled run still clears
        // the parent and notifies the listener.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeSelfDelayed()
            }
        })
        // Slide in, play the level effects, then slide out.
        animatorSet.playSequentially(
            listOf(
                slideIn, togetherSet, slideOut
            )
        )
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    /**
     * Does nothing when no set has started or it has already finished; otherwise the cancel leads
     * to the same end handling as a finished run.
     */
    fun cancelAnimation() {
        val set = animatorSet
        if (set != null && set.isRunning) {
            set.cancel()
        }
    }

    /**
     * Only levels 34, 35 and 39 restyle the text, images and backgrounds; any other level keeps
     * whatever the views already show. The text and badges are set for every level before the
     * animations start.
     */
    fun bindRoomUser(roomUser: LiveRoomInfo) {
        val views = binding
        this.roomUser = roomUser
        val level = roomUser.level
        when (level) {
            34 -> {
                views.idText.setTextColor(Color.parseColor("#C0000D"))
                views.idText.setShadowLayer(3.0f, 1.0f, 1.0f, Color.parseColor("#FFEA00"))
                views.iconImage2.setImageResource(ViewIds.vip34Badge)
                views.rootLayout.setBackgroundResource(ViewIds.vip34Background)
                views.dividerView.setBackgroundResource(ViewIds.vip34Divider)
                views.iconImage3.setImageResource(ViewIds.vip34Star)
                views.iconImage4.setImageResource(ViewIds.vip34Star)
                views.avatarImage.setImageResource(ViewIds.vip34Avatar)
                views.avatarImage.visibility = VISIBLE
            }

            35 -> {
                views.idText.setTextColor(Color.parseColor("#35EEFF"))
                views.idText.setShadowLayer(3.0f, 1.0f, 1.0f, Color.parseColor("#FFFFFF"))
                views.iconImage1.setImageResource(ViewIds.vip35Glow)
                views.iconImage2.setImageResource(ViewIds.vip35Badge)
                views.rootLayout.setBackgroundResource(ViewIds.vip35Background)
                views.dividerView.setBackgroundResource(ViewIds.vip35Divider)
                views.iconImage3.setImageResource(ViewIds.vip35Star)
                views.iconImage4.setImageResource(ViewIds.vip35Star)
                views.avatarImage.setImageResource(ViewIds.vip35Avatar)
                views.avatarImage.visibility = VISIBLE
            }

            39 -> {
                views.idText.setTextColor(Color.parseColor("#FFF600"))
                views.idText.setShadowLayer(3.0f, 1.0f, 1.0f, Color.parseColor("#FF6600"))
                views.iconImage1.setImageResource(ViewIds.vip39Glow)
                views.iconImage2.setImageResource(ViewIds.vip39Badge)
                views.rootLayout.setBackgroundResource(ViewIds.vip39Background)
                // Level 39 leaves the divider without a background drawable while its alpha
                // animation still runs.
                views.dividerView.background = null
                views.iconImage3.setImageResource(ViewIds.vip39Star)
                views.iconImage4.setImageResource(ViewIds.vip39Star)
                views.avatarImage.setImageResource(ViewIds.vip39Avatar)
                views.avatarImage.visibility = VISIBLE
            }
        }
        views.idText.text = roomUser.nickname
        views.nameText.text = context.getString(StringRes.vipEnterMessage)
        views.vipImage.setLevel(roomUser.level)
        views.levelLayout.setLevel(roomUser.grandLevel)
        // A shortIdx of zero or less hides the beauty view instead of binding it.
        if (roomUser.shortIdx > 0) {
            views.beautyView.visibility = VISIBLE
            val shortBg = roomUser.shortBg
            views.beautyView.bind(shortBg, roomUser.shortIdx, roomUser.shortColor)
        } else {
            views.beautyView.visibility = GONE
        }
        startEnterAnimations(views, level)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here also runs the end listener, so the posted removal and callback follow
        // detachment.
        cancelAnimation()
    }

    fun setOnVipEnterEnd(onVipEnterEnd: VipEnterController.VipEnterListener) {
        enterEndListener = onVipEnterEnd
    }

    /**
     * Used only for the flash view supplied by the listener.
     */
    private class BadgeFadeListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.alpha = 0.0f
        }
    }

    /**
     * Keeps iconImage7 visible only while the first star's animator is running.
     */
    private class FirstStarListener(private val binding: UserCardBinding) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            binding.iconImage7.visibility = GONE
        }

        override fun onAnimationStart(animation: Animator) {
            binding.iconImage7.visibility = VISIBLE
        }
    }

    /**
     * Shows the paired stars but never hides them; they become invisible only through the alpha
     * set in updatePairStars.
     */
    private class PairStarListener(private val binding: UserCardBinding) :
        AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            binding.iconImage3.visibility = VISIBLE
            binding.iconImage4.visibility = VISIBLE
        }
    }

    private class SecondStarListener(private val binding: UserCardBinding) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            binding.iconImage8.visibility = GONE
        }

        override fun onAnimationStart(animation: Animator) {
            binding.iconImage8.visibility = VISIBLE
        }
    }

    companion object {
        // The stars move across the view and fade out over the last 30% of the run.
        private fun updatePairStars(
            view: VipEnterView2,
            inset: Int,
            starAnim: UserCardBinding,
            anim: ValueAnimator
        ) {
            // Example: with right = 1080 px, inset = 240 px and value 0.85, both stars move 0.85 ×
            // 840 = 714 px; remaining is 0.15, so alpha is 0.15 / 0.3 = 0.5, reaching 0 at value
            // 1.
            val floatValue = anim.animatedValue as Float
            val translation = floatValue * (view.right - inset)
            starAnim.iconImage3.translationX = translation
            starAnim.iconImage4.translationX = translation
            val remaining = 1.0f - floatValue
            if (remaining < 0.3f) {
                starAnim.iconImage3.alpha = remaining / 0.3f
                starAnim.iconImage4.alpha = remaining / 0.3f
            }
        }

        /**
         * Same motion and fade as updatePairStars, applied to iconImage7 alone.
         */
        private fun updateFirstStar(
            view: VipEnterView2,
            inset: Int,
            starAnim: UserCardBinding,
            anim: ValueAnimator
        ) {
            val floatValue = anim.animatedValue as Float
            val translation = floatValue * (view.right - inset)
            starAnim.iconImage7.translationX = translation
            val remaining = 1.0f - floatValue
            if (remaining < 0.3f) {
                starAnim.iconImage7.alpha = remaining / 0.3f
            }
        }

        private fun updateSecondStar(
            view: VipEnterView2,
            inset: Int,
            shift: Int,
            starAnim: UserCardBinding,
            anim: ValueAnimator
        ) {
            val floatValue = anim.animatedValue as Float
            // Subtracting shift starts this star left of its resting place: at value 0 it sits at
            // -shift and at value 1 at right - inset - shift.
            val translation = floatValue * (view.right - inset) - shift
            starAnim.iconImage8.translationX = translation
            val remaining = 1.0f - floatValue
            if (remaining < 0.3f) {
                starAnim.iconImage8.alpha = remaining / 0.3f
            }
        }

        /**
         * The two alphas always sum to 1, so one image fades in as the other fades out.
         */
        private fun updateCrossFade(starAnim: UserCardBinding, animation: ValueAnimator) {
            val floatValue = animation.animatedValue as Float
            starAnim.iconImage5.alpha = floatValue
            starAnim.iconImage6.alpha = 1.0f - floatValue
        }
    }
}
