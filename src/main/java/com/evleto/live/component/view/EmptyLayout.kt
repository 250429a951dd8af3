/*
 * A ConstraintLayout for an empty-state view with an icon and a message, set up from XML
 * attributes and changeable later through setIcon and setText. The constructor reads the
 * EmptyLayout styleable once, copies the values out and recycles the TypedArray before touching
 * the bound views.
 */
package com.evleto.live.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageTextBinding2
import app.navigation.bindLayout
import app.res.LayoutRes

class EmptyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    private val binding = bindLayout<ImageTextBinding2>(LayoutRes.layout_empty)

    init {
        val types = context.obtainStyledAttributes(attrs, app.res.Styleable.EmptyLayout)
        // -1 marks "no icon given", so the layout's own image stays unless the attribute is
        // present.
        val icon = types.getResourceId(app.res.Styleable.icon, -1)
        val text = types.getString(app.res.Styleable.text)
        val textColor = types.getColor(app.res.Styleable.textColor, Color.parseColor("#9CA4AD"))
        types.recycle()
        if (icon != -1) {
            binding.imageView.setImageResource(icon)
        }
        // Null or empty text leaves the layout's default label in place.
        if (!text.isNullOrEmpty()) {
            binding.textView.text = text
        }
        // Always applied: without a textColor attribute the hard-coded grey default is used.
        binding.textView.setTextColor(textColor)
    }

    fun setIcon(icon: Int) {
        binding.imageView.setImageResource(icon)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

}
