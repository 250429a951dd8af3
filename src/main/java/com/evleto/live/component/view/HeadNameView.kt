/*
 * Stacks an avatar above a name label; bind loads both but hides the name until showName is
 * called.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.navigation.inflateBinding
import app.databinding.PictureLabelBinding
import app.res.LayoutRes

class HeadNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = inflateBinding<PictureLabelBinding>(this, LayoutRes.pictureLabel)

    init {
        orientation = VERTICAL
    }

    fun bind(head: String, name: String) {
        binding.picture.loadAvatar(head, 56)
        binding.text.text = name
        // INVISIBLE rather than GONE keeps the label's space, so revealing it later does not shift
        // the layout.
        binding.text.visibility = View.INVISIBLE
    }

    fun showName() {
        binding.text.visibility = View.VISIBLE
    }
}
