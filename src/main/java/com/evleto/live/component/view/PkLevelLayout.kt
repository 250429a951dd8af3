/*
 * A ConstraintLayout that inflates layout_pk_level through bindLayout and exposes an integer level
 * starting at 0.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PkLevelBinding
import app.navigation.bindLayout
import app.res.LayoutRes

class PkLevelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    private val binding = bindLayout<PkLevelBinding>(LayoutRes.layout_pk_level)

    /**
     * A plain settable property; setting it does not touch the bound views in this class.
     */
    var level: Int = 0

}
