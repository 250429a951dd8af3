package com.evleto.live.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.evleto.live.R
import kotlin.random.Random

/**
 * Room likes: every playAnimation sends one heart from the bottom centre up to a random point on
 * the top edge along a random curve, fading out on the way.
 */
class FavorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val hearts = intArrayOf(R.drawable.zlove1, R.drawable.zlove2, R.drawable.zlove3, R.drawable.zlove4)
    private val heartSize = (30 * resources.displayMetrics.density).toInt()

    fun playAnimation() {
        // Nothing to fly through before the layout has a size.
        if (width <= heartSize || height <= heartSize) return
        val heart = ImageView(context)
        heart.setImageResource(hearts[Random.nextInt(hearts.size)])
        addView(heart, LayoutParams(heartSize, heartSize))

        val xRange = width - heartSize
        val bottom = (height - heartSize).toFloat()
        val start = PointF(xRange / 2f, bottom)
        val end = PointF(Random.nextInt(xRange).toFloat(), 0f)
        // The first control point lies in the lower half, the second in the upper half.
        val control1 = PointF(Random.nextInt(xRange).toFloat(), bottom / 2 + Random.nextInt(height / 2))
        val control2 = PointF(Random.nextInt(xRange).toFloat(), Random.nextInt(height / 2).toFloat())

        ValueAnimator.ofObject(BezierPointEvaluator(control1, control2), start, end).apply {
            duration = 3000
            addUpdateListener {
                val point = it.animatedValue as PointF
                heart.x = point.x
                heart.y = point.y
                heart.alpha = 1 - it.animatedFraction
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(heart)
                }
            })
            start()
        }
    }
}
