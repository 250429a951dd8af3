package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.generic.RoundingParams

/**
 * A PictureView drawn as a circle. Border settings from the layout's rounding params are kept.
 */
open class CircleImageView : PictureView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setRoundAsCircle(true)
    }

    constructor(context: Context) : super(context) {
        setRoundAsCircle(true)
    }

    private fun updateRounding(update: (RoundingParams) -> Unit) {
        val params = hierarchy.roundingParams ?: RoundingParams()
        update(params)
        hierarchy.roundingParams = params
    }

    /**
     * false keeps the corner radius of setRadius instead of the circle.
     */
    fun setRoundAsCircle(circle: Boolean) = updateRounding { it.setRoundAsCircle(circle) }

    /**
     * Corner radius in pixels, used while not drawn as a circle.
     */
    fun setRadius(radius: Int) = updateRounding { it.setCornersRadius(radius.toFloat()) }

    /**
     * The border's width comes from the layout's rounding params (roundingBorderWidth).
     */
    fun setBorderColor(color: Int) = updateRounding { it.setBorderColor(color) }
}
