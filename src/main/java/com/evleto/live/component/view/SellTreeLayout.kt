/*
 * Holds a data-bound image grid layout together with two animators that other code assigns. Both
 * animators are cancelled when the view is detached and whenever it is set to anything other than
 * visible, so they do not keep running for a view that is not shown.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ImageGridBinding

class SellTreeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var animator: Animator? = null
    var alphaAnimator: Animator? = null
    /**
     * Bound lazily to this view's own children on first use; the !! throws if binding fails.
     */
    private val binding: ImageGridBinding by lazy { DataBindingUtil.bind<ImageGridBinding>(this)!! }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        alphaAnimator?.cancel()
    }

    /**
     * Invisible and gone both count as hidden here and stop both animators.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            animator?.cancel()
            alphaAnimator?.cancel()
        }
    }

}
