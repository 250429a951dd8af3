/*
 * An image view that spins like a loading indicator. start reuses one ObjectAnimator on rotation,
 * and stop cancels it.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class LoadingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatImageView(context, attrs, defStyle) {

    private var animator: Animator? = null

    fun start() {
        // Built lazily on the first start and kept, so later calls reuse the same animator.
        animator = animator ?: ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = 1000
            // Repeats forever; one turn per second at constant speed.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        // Skips start while running so repeated calls do not restart the turn from 0°; after stop,
        // the next start begins again at 0°.
        if (animator?.isRunning != true) {
            animator?.start()
        }
    }

    fun stop() {
        animator?.cancel()
    }

}
