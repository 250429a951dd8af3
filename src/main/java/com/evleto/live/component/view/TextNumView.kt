/*
 * Shows text in a custom font loaded from the app assets; the font is loaded again for each
 * instance created.
 */
package com.evleto.live.component.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextNumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/user_level_font.ttf")
        setTypeface(typeface)
    }

}
