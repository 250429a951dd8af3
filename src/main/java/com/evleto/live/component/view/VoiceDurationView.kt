/*
 * Shows a voice clip's length in seconds, widens itself with the duration, and starts or stops any
 * frame animations set as its compound drawables.
 */
package com.evleto.live.component.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.display.DisplayUtils
import kotlin.math.min

class VoiceDurationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    private val stepWidth = DisplayUtils.dpToPx(5f)
    private val minWidth = DisplayUtils.dpToPx(75f)
    private val maxWidth = DisplayUtils.dpToPx(90f)
    private var animations: List<AnimationDrawable>? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animations = null
    }

    fun startAnimations() {
        if (animations == null) {
            // The animation list is read lazily and dropped on detach, so it is read again after
            // the view is reattached.
            animations = compoundDrawables.mapNotNull { it as? AnimationDrawable }
        }
        animations?.forEach { it.start() }
    }

    fun stopAnimations() {
        if (animations == null) {
            animations = compoundDrawables.mapNotNull { it as? AnimationDrawable }
        }
        animations?.forEach {
            it.stop()
            it.selectDrawable(0)
        }
    }

    fun setDuration(duration: Int) {
        text = "$duration\""
        val width = if (duration > 5) {
            // Width stays at 75dp up to 5 seconds, then grows 5dp per extra second. For example,
            // 10 gives 100dp, and the cap of twice maxWidth, 180dp, is reached at 26.
            min(minWidth + (duration - 5) * stepWidth, maxWidth * 2)
        } else {
            minWidth
        }
        val params = layoutParams as ViewGroup.LayoutParams
        params.width = width
        layoutParams = params
    }
}
