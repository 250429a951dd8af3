/*
 * Flies a prop icon toward a target view and queues repeats per prop URL. show adds the count to
 * pendingCounts; if no round is playing, up to 9 are taken and playPropAnimation runs three
 * animator sets in order: an arc with scale-up, a curved slide to the target with rotation, then a
 * shrink and fade. When a round ends without being canceled, a posted advanceQueue starts the next
 * batch from the oldest URL that still has a count. cancel and detaching from the window stop the
 * timer and animation and clear all pending counts.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evleto.live.model.UrlCount
import app.databinding.PictureImageBinding
import app.device.CommonUtils
import app.navigation.dpToPx
import app.navigation.navBarHeight
import app.navigation.bindLayout
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import com.rxjava.rxlife.lifeOnMain
import app.res.LayoutRes
import app.res.ViewIds

class GiftPropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = bindLayout<PictureImageBinding>(LayoutRes.pictureImage)
    /**
     * Set in onSizeChanged; zero means the view has no size yet, so show posts its work until
     * layout.
     */
    private var height = 0
    /**
     * Vertical start of the arc: show's y, or 400dp when y is zero or negative.
     */
    private var baseY = 0

    private var animatorSet: AnimatorSet? = null
    private var overlayTimer: Disposable? = null
    /**
     * True between a round's end and its posted advanceQueue, so show calls in that gap only add
     * counts.
     */
    private var nextRoundPosted = false
    /**
     * Remaining count per URL in insertion order, so advanceQueue serves the oldest URL first.
     * Drained entries stay at zero until advanceQueue removes them from the head.
     */
    private val pendingCounts = LinkedHashMap<String, Int>()



    fun show(ivGift: View, propLucky: UrlCount, y: Int) {
        baseY = if (y <= 0) 400f.dpToPx() else y
        if (height == 0) post{
            addCountAndAnimate(ivGift, propLucky)
        }else{
            addCountAndAnimate(ivGift, propLucky)
        }
    }

    fun cancel() {
        cancelAnim()
    }

    private fun cancelAnim() {
        overlayTimer?.dispose()
        animatorSet?.cancel()
        pendingCounts.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnim()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h
    }

    private fun addCountAndAnimate(
        view: View,
        propLucky: UrlCount,
    ) {
        val existing = pendingCounts[propLucky.url]
        // A missing or drained entry is replaced; a positive one is summed, e.g. 4 pending plus 7
        // gives 11.
        val newCount = if (existing == null || existing <= 0) {
            propLucky.count
        } else {
            existing + propLucky.count
        }
        pendingCounts[propLucky.url] = newCount
        if (animatorSet?.isRunning == true || nextRoundPosted) {
            // 正在播放当前道具动画，累计即可，不触发新动画
            return
        }
        // 从累计数中批量出队一份用于开启下一轮动画
        val batchCount = newCount.coerceAtMost(9)
        // A round shows at most 9: with 11 pending it plays 9 and stores 2 for the next round.
        pendingCounts[propLucky.url] = newCount - batchCount
        // 获取动画坐标
        val location = IntArray(2)
        view.getLocationInWindow(location)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val size = 60f.dpToPx()
        playPropAnimation(binding, view.width, x, y, size, propLucky.url, batchCount)
    }



    private fun playPropAnimation(
        binding: PictureImageBinding,
        width: Int,
        x: Int,
        y: Int,
        size: Int,
        url: String,
        batchCount: Int
    ) {
        val startY = baseY
        val targetX = x
        val targetY = y
        // The arc ends at this x, 50dp left of the target, and the slide starts from it.
        val startX = x - 50f.dpToPx()
        val startSize = 60f.dpToPx()
        if (CommonUtils.isNotEmpty(url)) {
            binding.pictureView.loadImageSquare(url, 60)
        } else {
            binding.pictureView.setImage(ViewIds.defaultPropIcon)
        }
        // The overlay drawable is looked up by name from the batch count, e.g. prop9 for a full
        // batch.
        binding.imageViewA.setImageResource(
            CommonUtils.getDrawableId("prop${batchCount}"),
        )
        // Both overlays sit 10dp right of the arc's end and at its height; imageViewA is 3dp lower
        // than imageViewB.
        binding.imageViewB.translationX = 10f.dpToPx().plus(startX).toFloat()
        binding.imageViewA.translationX = 10f.dpToPx().plus(startX).toFloat()
        (baseY - 130f.dpToPx()).toFloat().apply {
            binding.imageViewB.translationY = this
        }
        (baseY - 130f.dpToPx().toFloat() + (6f.dpToPx().div(2))).toFloat().apply {
            binding.imageViewA.translationY = this
        }
        val animator = createArcAnimator(
            binding.pictureView,
            startY,
            startSize,
            startX
        )
        // 添加缩放动画
        val animatorXScale =
            ObjectAnimator.ofFloat(binding.pictureView, "scaleX", 0.3f, 1.3f)
        val animatorYScale =
            ObjectAnimator.ofFloat(binding.pictureView, "scaleY", 0.3f, 1.3f)
        // The overlays appear 600ms into the 1000ms first stage; that stage's end listener hides
        // them.
        overlayTimer = Observable.timer(600L, TimeUnit.MILLISECONDS).lifeOnMain(this).subscribe {
            binding.imageViewB.visibility = VISIBLE
            binding.imageViewA.visibility = VISIBLE
        }
        val animatorSet = AnimatorSet().apply {
            // 同时播放所有动画
            playTogether(
                animator, animatorXScale, animatorYScale
            )
            // The set's duration applies to its children, so the arc and the scale-up both take
            // 1000ms.
            duration = 1000
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.imageViewB.visibility = GONE
                    binding.imageViewA.visibility = GONE
                }
            })
        }

        val animatorPath = createSlideAnimator(
            binding.pictureView,
            startX,
            baseY - 130f.dpToPx(),
            targetX,
            targetY,
            width,
            size
        ).apply {
            duration = 1000
        }
        val animatorXScaleEnd =
            ObjectAnimator.ofFloat(binding.pictureView, "scaleX", 1.3f, 1.0f).apply {
                duration = 1000
            }
        val animatorYScaleEnd =
            ObjectAnimator.ofFloat(binding.pictureView, "scaleY", 1.3f, 1.0f).apply {
                duration = 1000
            }

        val animatorRotation = ObjectAnimator.ofFloat(
            binding.pictureView, "rotation", 0f, 360f, 0f, 360f
        ).apply {
            duration = 700
        }

        // No duration on the set: slide and scale-down run 1000ms, while the rotation through 0,
        // 360, 0 and 360 degrees ends after 700ms.
        val animatorSet2 = AnimatorSet().apply {
            // 同时播放所有动画
            playTogether(
                animatorPath, animatorXScaleEnd, animatorYScaleEnd, animatorRotation
            )
            interpolator = DecelerateInterpolator()
        }

        val animatorScaleX =
            android.animation.ObjectAnimator.ofFloat(binding.pictureView, "scaleX", 1.0f, 0.68f)
        val animatorScaleY =
            android.animation.ObjectAnimator.ofFloat(binding.pictureView, "scaleY", 1.0f, 0.68f)
        val alphaOut =
            android.animation.ObjectAnimator.ofFloat(binding.pictureView, "alpha", 1.0f, 0.0f)
        // Shrinks to 0.68 and fades out over 300ms; the end listener resets alpha to 1 so the next
        // round starts visible.
        val animatorSet3 = android.animation.AnimatorSet().apply {
            playTogether(animatorScaleX, animatorScaleY, alphaOut)
            duration = 300
        }
        val animatorFrameAll = AnimatorSet().apply {
            playSequentially(animatorSet, animatorSet2, animatorSet3)
            addListener(object : AnimatorListenerAdapter() {
                // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps
                // cancelAnim from starting another round.
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {
                    binding.pictureView.visibility = VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.pictureView.visibility = GONE
                    binding.pictureView.alpha = 1f
                    if (canceled) return
                    // 播放完成一轮后，若还有累计则继续播放下一轮
                    nextRoundPosted = true
                    post {
                        nextRoundPosted = false
                        advanceQueue(binding, width, x, y, size)
                    }
                }
            })
        }
        this.animatorSet = animatorFrameAll
        animatorFrameAll.start()
    }

    private fun advanceQueue(
        binding: PictureImageBinding,
        width: Int,
        x: Int,
        y: Int,
        size: Int,
    ) {
        // 移除队首已经归零的记录
        val iterator = pendingCounts.entries.iterator()
        // Removes leading entries at zero or below and stops at the first positive one, which
        // next() has read but not removed. With {a=0, b=3}, a is dropped, b plays 3 and is left at
        // 0.
        while (iterator.hasNext() && iterator.next().value <= 0) {
            iterator.remove()
        }
        if (pendingCounts.isEmpty()) return
        // 取第一个道具继续播放
        val nextUrl = pendingCounts.keys.first()
        val available = pendingCounts[nextUrl] ?: 0
        val batchCount = available.coerceAtMost(9)
        pendingCounts[nextUrl] = available - batchCount
        playPropAnimation(binding, width, x, y, size, nextUrl, batchCount)
    }

    /**
     * Moves from start to the target through BezierPointEvaluator, with a control point 100dp
     * right of start and halfway down. The end offsets by (targetWidth - size) / 2 on both axes
     * and subtracts navBarHeight from y; an 80dp target with 60dp size gives a 10dp offset.
     */
    private fun createSlideAnimator(
        imageView: ImageView,
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
        targetWidth: Int,
        size: Int
    ): ValueAnimator {
        val start = PointF(startX.toFloat(), startY.toFloat())
        val control =
            PointF(startX.toFloat() + 100f.dpToPx(), startY.toFloat() + (endY - startY) / 2f)
        val end = PointF(
            (endX.toFloat() + (targetWidth - size) / 2f),
            (endY.toFloat() - navBarHeight() + (targetWidth - size) / 2f)
        )
        return ValueAnimator.ofObject(BezierPointEvaluator(control, end), start, end).apply {
            addUpdateListener { applySlidePosition(imageView, it) }
            setTarget(imageView)
        }
    }

    /**
     * First-stage path from (startX, startY) to (endX, startY - 130dp), with its control point
     * midway in x and 160dp above startY.
     */
    private fun createArcAnimator(
        imageView: ImageView,
        startY: Int,
        startX: Int,
        endX: Int
    ): ValueAnimator {
        val start = PointF(startX.toFloat(), startY.toFloat())
        val control = PointF(
            (endX.toFloat() - startX.toFloat()) / 2f + startX.toFloat(), (startY - 160f.dpToPx()).toFloat()
        )
        val end = PointF(endX.toFloat(), (startY - 130f.dpToPx()).toFloat())
        return ValueAnimator.ofObject(BezierPointEvaluator(control, end), start, end).apply {
            addUpdateListener { applyArcPosition(imageView, it) }
            setTarget(imageView)
        }
    }

    /**
     * Both position helpers set absolute x and y from the animator's PointF, not translation.
     */
    private fun applyArcPosition(imageView: ImageView, valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as PointF).apply {
            imageView.x = x
            imageView.y = y
        }
    }

    private fun applySlidePosition(imageView: ImageView, valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as PointF).apply {
            imageView.x = x
            imageView.y = y
        }
    }
}
