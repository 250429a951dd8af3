/*
 * A ConstraintLayout that holds a public animator for callers to assign, and cancels it both when
 * the view leaves the window and whenever its visibility becomes INVISIBLE or GONE. This keeps the
 * animation from running on a removed or hidden view.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBinding4
import app.device.DensityUtil

class GetTreeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Negative pixel value converted from 10 dp.
     */
    private val offsetY = -DensityUtil.dpToPx(10f)
    private val mBinding by lazy { DataBindingUtil.bind<ImageTextBinding4>(this)!! }
    /**
     * Null until a caller assigns one; both cleanup paths then skip cancelling.
     */
    var animator: Animator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            animator?.cancel()
        }
    }
}
