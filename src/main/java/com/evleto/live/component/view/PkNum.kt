/*
 * Shows a number as one or two digit images and pops the view in each time it is set. setNum
 * builds an image name from the digits, resolves it through layoutId and sets it, then replaces
 * any running scale animation held in animator with a new one.
 */
package com.evleto.live.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DualImageBinding
import app.navigation.inflate
import app.navigation.layoutId
import app.res.LayoutRes

class PkNum @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = inflate<DualImageBinding>(LayoutRes.layoutDualImage)
    var animator: ValueAnimator? = null

    fun setNum(num: Int) {
        // Two digits from 10 up: 27 gives 2 (num / 10) for the first image and 7 (num % 10) for
        // the second.
        if (num >= 10) {
            val firstImage = num / 10
            val secondImage = num % 10
            "pk_num${firstImage}".layoutId.let { binding.firstImage.setImageResource(it) }
            binding.firstImage.visibility = VISIBLE
            "pk_num${secondImage}".layoutId.let { binding.secondImage.setImageResource(it) }
        } else if (num > 3) {
            // From 4 to 9 only the second image is shown, using names like pk_num5.
            binding.firstImage.visibility = GONE
            "pk_num${num}".layoutId.let { binding.secondImage.setImageResource(it) }
        } else {
            // 3 and below use the underscored name pattern, so 2 loads pk_num_2 rather than
            // pk_num2.
            binding.firstImage.visibility = GONE
            "pk_num_${num}".layoutId.let { binding.secondImage.setImageResource(it) }
        }

        // Cancel a pop that is still running so two animators don't write scaleX and scaleY at
        // once.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }

        // Scales the whole view from 2x down to 1x over 600 ms. The overshoot interpolator passes
        // 1 before settling.
        animator = ValueAnimator.ofFloat(2f,1f).apply {
            duration = 600L
            interpolator = OvershootInterpolator()
            addUpdateListener {
                val scaleValue = it.animatedValue as Float
                scaleX = scaleValue
                scaleY = scaleValue
            }
            start()
        }

    }
}
