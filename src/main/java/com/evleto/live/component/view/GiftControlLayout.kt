package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holder of the room's gift banners, laid out as its layout says; the room fragment moves its
 * bottom margin with the panel state.
 */
class GiftControlLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
