package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts down 3, 2, 1 before going live, one number a second, each shrinking in from twice its
 * size; then tells the listener.
 */
class CountAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var listener: CounterActionListener? = null
    private var count = 0

    fun setListener(listener: CounterActionListener?) {
        this.listener = listener
    }

    fun startAnimation() {
        count = START_COUNT
        showCount()
    }

    private fun showCount() {
        if (count == 0) {
            listener?.onCounterAction()
            return
        }
        text = count.toString()
        scaleX = 2f
        scaleY = 2f
        animate().scaleX(1f).scaleY(1f).setDuration(1000).withEndAction {
            count--
            showCount()
        }.start()
    }

    /**
     * A cancelled animation runs no end action, so a detached counter never reaches the listener.
     */
    override fun onDetachedFromWindow() {
        animate().cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val START_COUNT = 3
    }
}
