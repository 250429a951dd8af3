/*
 * An image whose drawable level and visibility reflect a chat status; it switches to level 2 a set
 * time after a given timestamp unless it is shown at once.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ChatStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val hideRunnable = Runnable { showLevel(2) }
    fun updateTime(time: Long, showNow: Boolean, occupied:Boolean = false){
        if (time <= 0){
            visibility = GONE
            cancelHide()
            return
        }
        if (showNow){
            drawable?.level = if (occupied) 1 else 0
            visibility = VISIBLE
            cancelHide()
        }else{
            // Waits out the rest of 3 s since time, measured on the System.currentTimeMillis
            // clock; a time 1000 ms old waits 2000 ms, and anything older than 3 s runs at once.
            val hideTime = (3000 - (System.currentTimeMillis() - time)).coerceAtLeast(0L)
            postHide(hideTime)
        }
    }

    fun postHide(hideTime:Long){
        // Replaces any earlier pending switch, so only the latest delay applies.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, hideTime)
    }
    fun cancelHide(){
        removeCallbacks(hideRunnable)
    }
    fun showLevel(level:Int){
        drawable?.level = level
        cancelHide()
        visibility = VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
    }
}
