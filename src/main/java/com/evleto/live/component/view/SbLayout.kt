package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Layer that lines up with the gift win banner: setup moves it to the banner's screen top and
 * marks high-value gifts as activated (for the background's state list); reset hides it again.
 */
class SbLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setup(topOnScreen: Int, highValue: Boolean) {
        val parentLocation = IntArray(2)
        (parent as? View)?.getLocationOnScreen(parentLocation)
        translationY = (topOnScreen - parentLocation[1] - top).toFloat()
        isActivated = highValue
        visibility = VISIBLE
    }

    fun reset() {
        translationY = 0f
        isActivated = false
        visibility = GONE
    }
}
