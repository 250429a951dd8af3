/*
 * Auto-scrolls a ViewPager2 as a lifecycle observer. ON_RESUME starts a repeating timer that
 * advances the page, and ON_PAUSE cancels it. The single disposable field holds the current timer,
 * and it is cancelled before a new one starts.
 */
package com.evleto.live.component.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.rxjava.rxlife.cancel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class LifecycleViewPager2(
    private val viewPager: ViewPager2,
    private val intervalSeconds: Long
) : LifecycleEventObserver {

    private var disposable: Disposable? = null

    private fun startAutoScroll() {
        // itemCount is read once per start, so pages added later are not reached until the next
        // resume; with no adapter it returns at once.
        val count = viewPager.adapter?.itemCount ?: return
        disposable.cancel()
        if (count == 0) return
        // Emits 0, 1, 2, … with the first value immediately, then one every intervalSeconds.
        disposable = Observable.interval(0, intervalSeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Wraps around the pages: with 3 items the ticks 0,1,2,3,4 select pages 0,1,2,0,1.
                viewPager.currentItem = (it % count).toInt()
            }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> disposable.cancel()
            Lifecycle.Event.ON_RESUME -> startAutoScroll()
            else -> {}
        }
    }


}
