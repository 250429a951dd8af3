/*
 * Shows a coin count on a fixed background, with the number highlighted in a fixed color inside a
 * formatted string resource.
 */
package com.evleto.live.component.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProgressItemBinding2
import app.navigation.bindLayout
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds

class CoinCountView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	private val binding = bindLayout<ProgressItemBinding2>(LayoutRes.progressItem)
	init {
		setBackgroundResource(ViewIds.coinCountBg)
	}
	fun setCoinCount(coinCount: Int): ProgressItemBinding2 {
		val text = coinCount.toString()
		// The resource gets the count twice, as text and as an Int. The span colors the first
		// text.length characters, so it marks the number only when the formatted string starts
		// with it; for 120 that is characters 0 to 2.
		val spannableText =
			com.blankj.utilcode.util.Utils.getApp().getString(StringRes.coinCountFormat, text, coinCount)
		val spannableString = SpannableString(spannableText)
		spannableString.setSpan(
			ForegroundColorSpan(Color.parseColor("#FEF400")),
			0,
			text.length,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		binding.text3.text = spannableString
		return binding
	}
}
