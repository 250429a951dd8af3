/*
 * Plays a red-packet rain. startRainSchedule drives timed spawns of falling red packets, rain
 * drops and stars, each animated from above the top edge to the bottom at a random x. Views are
 * pooled in queues: a spawn polls an idle view or creates and adds a new one, and the end listener
 * offers it back. A tapped packet is stopped, swapped to its opened image and parked in
 * redPacketWaitViewQueue. showCashReward then takes the oldest parked packet and floats a reward
 * text over it. viewWidth and viewHeight come from onSizeChanged and bound every position and fall
 * distance.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.device.CommonUtils
import app.device.DensityUtil
import com.evleto.live.component.view.RedPacketListener
import app.res.StringRes
import app.res.ViewIds
import app.rx.bindLifecycle
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList
import java.util.Random
import java.util.concurrent.TimeUnit

@SuppressLint("UseCompatLoadingForDrawables")
class RedPacketRainLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val random = Random()
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    private val starImageSize = DensityUtil.dp(23f).toFloat()
    private val rainImageSize = DensityUtil.dp(25f).toFloat()
    /**
     * Used twice: as how far above the top edge a rain drop starts, and as how far the reward text
     * rises.
     */
    private val rainRemainder = DensityUtil.dp(61f).toFloat()
    private val redPacketImageSize = DensityUtil.dp(68f).toFloat()
    private val redPacketHeight = DensityUtil.dp(150f).toFloat()
    private val redPacketImagePx = DensityUtil.dp(200f)
    /**
     * Used both as the number of red-packet spawns and as the tick value that marks the last one.
     */
    private val redPacketGetCount = 30L
    private val bg2 by lazy {
        context.getDrawable(ViewIds.redPacket)!!
    }
    /**
     * Idle red-packet views ready for reuse. Each view is added as a child once and then stays.
     */
    var redPacketViewQueue: LinkedList<ImageView> = LinkedList()
    /**
     * Tapped packets awaiting a reward, oldest first, matched in order to showCashReward calls.
     */
    var redPacketWaitViewQueue: LinkedList<ImageView> = LinkedList()
    var rainViewQueue: LinkedList<View> = LinkedList()
    var starViewQueue: LinkedList<View> = LinkedList()
    var addCashViewQueue: LinkedList<View> = LinkedList()

    var redPacketListener: RedPacketListener? = null

    private fun checkRainDrop() {
        var rainView = rainViewQueue.poll()
        if (rainView == null) {
            rainView = ImageView(context)
            addView(rainView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        // Picks rain1, rain2 or rain3, since nextInt(3) gives 0 to 2.
        val name = "rain${random.nextInt(3) + 1}"
        rainView.setBackgroundResource(CommonUtils.getDrawableId(name))

        rainView.translationY = -rainRemainder
        // Subtracting the image size keeps the drop's right edge within the view width.
        val randomX = random.nextFloat() * (viewWidth - rainImageSize)
        rainView.translationX = randomX
        // Falls for 1500 to 2499 ms, speeding up, and then returns to the pool.
        rainView.animate().translationY(viewHeight.toFloat())
            .setDuration((random.nextInt(1000) + 1500).toLong())
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    rainViewQueue.offer(rainView)
                }
            }).start()
    }

    private fun checkRedPacketView(time: Long) {
        var redPacketImageView = redPacketViewQueue.poll()
        if (redPacketImageView == null) {
            redPacketImageView = ImageView(context)
            redPacketImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            addView(redPacketImageView, FrameLayout.LayoutParams(redPacketImagePx, redPacketImagePx))
            // The click handler is set only at creation, so pooled views keep it across reuse.
            redPacketImageView.setOnClickListener { onClicked(redPacketImageView, this, it) }
            redPacketImageView.animate().setInterpolator(LinearInterpolator())
        }
        // Moved to the last child, so packets draw above rain and stars and receive taps over
        // them.
        redPacketImageView.bringToFront()
        redPacketImageView.setImageDrawable(bg2)

        redPacketImageView.translationY = -redPacketHeight
        val randomX = random.nextFloat() * (viewWidth - redPacketHeight)
        redPacketImageView.translationX = randomX
        // Resets what an earlier tap changed on a reused view: the faded alpha and the disabled
        // state.
        redPacketImageView.alpha = 1f
        redPacketImageView.isEnabled = true
        // Falls for 1700 to 2699 ms. The linear interpolator is set once at creation and carries
        // over.
        redPacketImageView.animate().setStartDelay(0).setDuration((random.nextInt(1000) + 1700).toLong())
            .translationY(viewHeight.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only a packet that reached the bottom is pooled here. A tapped packet stops
                    // mid-fall and is pooled by onClicked or showCashReward instead.
                    if (redPacketImageView.translationY == viewHeight.toFloat()) {
                        redPacketViewQueue.offer(redPacketImageView)
                    }
                    // the last scheduled red packet ends the rain
                    if (time == redPacketGetCount) {
                        redPacketListener?.onSend()
                    }
                }
            }).start()
    }

    private fun onClicked(redPacketImageView: ImageView, layout: RedPacketRainLayout, view: View) {
        // Disabled so that a second tap on the opened packet is ignored.
        redPacketImageView.isEnabled = false
        redPacketImageView.setImageResource(ViewIds.redPacketOpened)

        layout.redPacketListener?.onOpenRedPacket()

        // Stops the fall where it was tapped, so the opened image and later the reward text appear
        // at that spot.
        view.animate().cancel()
        redPacketWaitViewQueue.offer(redPacketImageView)
        // After 500 ms the packet vanishes with a zero-length fade and is recycled. showCashReward
        // cancels this step if a reward arrives first.
        redPacketImageView.animate()
            .setStartDelay(500)
            .alpha(0f).setDuration(0)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    redPacketViewQueue.offer(redPacketImageView)
                    // Removes the head of the wait queue, which is taken to be this packet because
                    // taps are queued in order.
                    redPacketWaitViewQueue.poll()
                }
            }).start()
    }

    private fun checkStarView() {
        var starView = starViewQueue.poll()
        if (starView == null) {
            starView = ImageView(context)
            starView.setBackgroundResource(ViewIds.star)
            addView(starView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }

        starView.translationY = -starImageSize
        val randomX = random.nextFloat() * (viewWidth - starImageSize)
        starView.translationX = randomX
        starView.animate().translationY(viewHeight.toFloat())
            .setDuration((random.nextInt(1000) + 1500).toLong())
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    starViewQueue.offer(starView)
                }
            }).start()
    }

    fun startRainSchedule() {
        // Emits 30 ticks numbered 1 to 30, the first at once and then every 250 ms, so packets
        // spawn over about 7.25 s. bindLifecycle ties each subscription to this view.
        Observable.intervalRange(1L, redPacketGetCount, 0, 250L, TimeUnit.MILLISECONDS).bindLifecycle(this, true).subscribe {
            checkRedPacketView(it)
        }
        // Rain drops and stars each get 20 spawns, one every 300 ms.
        Observable.intervalRange(1L, 20L, 0, 300L, TimeUnit.MILLISECONDS).bindLifecycle(this, true).subscribe {
            checkRainDrop()
        }
        Observable.intervalRange(1L, 20L, 0, 300L, TimeUnit.MILLISECONDS).bindLifecycle(this, true).subscribe {
            checkStarView()
        }
    }

    fun startRain() = startRainSchedule()

    fun showCash(cash: Int) = showCashReward(cash)

    fun showCashReward(cash: Int) {
        // Returns with no effect when no tapped packet is waiting, for example when the reward
        // comes after onClicked's 500 ms fade.
        val redPacketGiftImage = redPacketWaitViewQueue.poll() ?: return
        // The listener is removed first so that cancelling the pending fade doesn't run
        // onClicked's recycle callback. From here this call owns the packet.
        redPacketGiftImage.animate().setListener(null).cancel()
        var addCashView = addCashViewQueue.poll()
        if (addCashView == null) {
            addCashView = TextView(context)
            addCashView.setTextColor(Color.YELLOW)
            addCashView.gravity = Gravity.CENTER
            addCashView.minWidth = redPacketImagePx
            addCashView.textSize = 20f

            addView(addCashView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        (addCashView as? TextView)?.text = addCashView.resources.getString(StringRes.cashRewardFormat, cash)
        addCashView.alpha = 1f
        // Starts at the packet's position and rises by rainRemainder over one second.
        addCashView.translationX = redPacketGiftImage.translationX
        addCashView.translationY = redPacketGiftImage.translationY
        addCashView.animate().translationYBy(-rainRemainder).setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Both views are hidden and pooled only after the rise ends.
                    redPacketGiftImage.alpha = 0f
                    addCashView.alpha = 0f
                    addCashViewQueue.offer(addCashView)
                    redPacketViewQueue.add(redPacketGiftImage)
                }
            }).start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (index in 0 until childCount) {
            // Cancels each child's pending animation when the layout leaves the window.
            getChildAt(index).animate().cancel()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stored for the spawn ranges and fall targets. Both stay 0 until the first size pass.
        viewWidth = w
        viewHeight = h
    }
}
