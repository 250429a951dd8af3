package com.evleto.live.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView the finger cannot scroll; it moves only from code (scrollBy, scrollToPosition).
 * Touches still reach its items.
 */
class NoTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = false

    /** Moves the list from code even while its layout is suppressed (as the lottery wheel keeps it). */
    override fun scrollBy(x: Int, y: Int) {
        if (!isLayoutSuppressed) return super.scrollBy(x, y)
        suppressLayout(false)
        super.scrollBy(x, y)
        suppressLayout(true)
    }
}
