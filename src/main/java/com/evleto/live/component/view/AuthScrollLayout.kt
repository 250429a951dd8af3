/*
 * Cycles a queue of GiftProgress items through two stacked GiftSelectView rows, sliding one row up
 * out of view while the other slides in, and replaces both rows with a CoinCountView total once
 * the items report complete. setQueue resets the queues and cancels pending work, and playSwitch
 * starts the cycle. Each animation end calls switchViews to recycle the outgoing item and rebind
 * that row, and setCurrentItem pushes progress updates that may lead to the final count. Every
 * animation start and the count display wait on a 1.5 s timer that fires only while the layout is
 * VISIBLE.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.navigation.dpToPxInt
import app.rx.activity
import com.evleto.live.model.GiftProgress
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class AuthScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var autoScrollDisposable: Disposable? = null
    private val itemHeight = dpToPxInt(35)
    private val pendingItems = LinkedList<GiftProgress>() // 待展示队列
    private val shownItems = LinkedList<GiftProgress>() // 已展示队列
    private val upView = GiftSelectView(getContext()).apply {
        layoutParams = FrameLayout.LayoutParams(dpToPxInt(90), itemHeight)
    }
    private val downView = GiftSelectView(getContext()).apply {
        layoutParams = FrameLayout.LayoutParams(dpToPxInt(90), itemHeight )
        // Parked one row below the visible row, ready to slide in.
        translationY = itemHeight.toFloat()
    }
    private var runningAnimator: Animator? = null
    private var refreshDisposable: Disposable? = null
    init {
        addView(upView)
        addView(downView)
    }

    /**
     * Moves an item from the shown list to the tail of the pending queue, so items rotate
     * round-robin.
     */
    private fun recycleItem(item: GiftProgress?){
        item?.let {
            pendingItems.offer(it)
            shownItems.remove(it)
        }
    }
    private fun switchViews(outView: GiftSelectView?, inView:GiftSelectView?, animation: Animator){
        recycleItem(outView?.item)
        // Example: queue [A,B,C] binds A to the upper row and B to the lower, leaving [C]; after
        // the first slide A returns to give [C,A], and C is bound to the old upper row, which is
        // now parked below.
        pollNextItem()?.let{
            outView?.bind(it)
            outView?.translationY = itemHeight.toFloat()
            startDelayedAnimation(animation)
        } ?: scheduleCountUpdate()
    }
    /**
     * Takes the first pending item whose curNum is below maxNum; finished items are skipped but
     * stay queued, so they still count toward the later total.
     */
    private fun pollNextItem(): GiftProgress? {
        val iterator = pendingItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.curNum < item.maxNum) {
                iterator.remove()
                shownItems.add(item)
                return item
            }
        }
        return null
    }

    private fun addCountView(count:Int){
        removeAllViews()
        val countView = CoinCountView(context).apply {
            layoutParams = FrameLayout.LayoutParams(dpToPxInt(90), itemHeight)
        }
        countView.setCoinCount(count)
        addView(countView)
    }

    private fun startDelayedAnimation(animation: Animator){
        // Drops any earlier pending start so only one timer waits at a time; playSwitch also
        // checks this disposable so it does not start twice.
        RxLife.dispose(autoScrollDisposable)
        autoScrollDisposable = Observable.timer(1500L, TimeUnit.MILLISECONDS)
            .filter { visibility == VISIBLE }.activity(this)
            .subscribe{
                animation.start()
            }
    }

    fun playSwitch(){
        if (pendingItems.isEmpty()) return
        if (pendingItems.all { it.isComplete }){
            addCountView(pendingItems.size)
            return
        }

        if (runningAnimator?.isRunning == true) return
        if (RxLife.isDisposed(autoScrollDisposable).not()) return
        // The count view replaced both rows earlier, so they are added back before a new cycle.
        if (upView.parent == null) {
            removeAllViews()
            addView(upView)
            addView(downView)
        }
        upView.translationY = 0f
        downView.translationY = itemHeight.toFloat()
        var inView: GiftSelectView? = null
        var outView: GiftSelectView? = null
        // With fewer than two startable items no animation runs; a single item just stays bound to
        // the upper row.
        var item = pollNextItem() ?: return
        upView.bind(item)
        item = pollNextItem() ?: return
        downView.bind(item)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 700L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val t = animation.animatedValue as Float
                val offset = t * itemHeight
                outView?.translationY = -offset
                inView?.translationY = itemHeight - offset
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // 位置靠上的视图移出，另一个移入
                    outView = if (upView.translationY < downView.translationY) upView else downView
                    inView = if (outView == upView) downView else upView
                }

                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                    switchViews(outView, inView, animation)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            runningAnimator = this
            startDelayedAnimation(this)
        }
    }

    private fun scheduleCountUpdate() {
        // Shows the total only when every item in both lists reports complete and no count timer
        // is already waiting.
        if (pendingItems.all { it.isComplete } && RxLife.isDisposed(refreshDisposable) && shownItems.all { it.isComplete }) {
            val count = pendingItems.size + shownItems.size
            // 延时1.5秒后显示总数
            refreshDisposable = Observable.timer(1500L, TimeUnit.MILLISECONDS)
                .filter { visibility == VISIBLE }.activity(this)
                .subscribe { addCountView(count) }
        }
    }

    fun setCurrentItem(item: GiftProgress){
        upView.rebindIfSame(item)
        downView.rebindIfSame(item)
        scheduleCountUpdate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimator?.cancel()
    }

    fun setQueue(list: List<GiftProgress>?) {
        pendingItems.apply {
            clear()
            list?.let { addAll(it) }
        }
        shownItems.clear()
        setVisibility(if (pendingItems.size > 0) VISIBLE else GONE)

        // Listeners are removed before cancel so that the cancel cannot run switchViews and queue
        // another slide.
        runningAnimator?.removeAllListeners()
        runningAnimator?.cancel()
        runningAnimator = null
        RxLife.dispose(autoScrollDisposable)
        RxLife.dispose(refreshDisposable)
    }
}
