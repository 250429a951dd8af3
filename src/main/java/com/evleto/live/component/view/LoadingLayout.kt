/*
 * A LinearLayout for a loading status: a label plus an animated webp indicator. showLoading makes
 * the view visible and starts the animation only when it is not already playing. hideLoading stops
 * it and hides the view. showText changes only the label, and hideStatus and showStatus are the
 * same as hideLoading and showLoading.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.databinding.PictureTextBinding4
import app.navigation.bindLayout
import app.navigation.isAnimating
import app.navigation.loadRemoteWebp
import app.navigation.stopAnimation
import app.res.LayoutRes

class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    private val binding = bindLayout<PictureTextBinding4>(LayoutRes.layout_loading)

    fun hideLoading() = binding.also {
        // Stopped before hiding, so the animation does not keep running on a gone view.
        it.ivWaiting.stopAnimation()
        visibility = View.GONE
    }

    fun showText(text: Int) = binding.also {
        it.label.setText(text)
    }

    fun showLoading(text: Int) = binding.also {
        it.label.setText(text)
        visibility = View.VISIBLE
        // Checking first avoids reloading the webp when showLoading is called again while it
        // plays.
        if (!it.ivWaiting.isAnimating()) {
            it.ivWaiting.loadRemoteWebp("loading.webp")
        }
    }

    fun hideStatus() = hideLoading()

    fun showStatus(text: Int) = showLoading(text)

}
