/*
 * Renders one barrage row for a GiftMessage: bind loads the sender avatar, styles the text by
 * sender level, trims the sender name to a measured width and colors that name before the content.
 * Avatar taps go to the listener set through setOnBarrageListener.
 */
package com.evleto.live.component.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import com.evleto.live.model.GiftMessage
import app.databinding.PictureTextBinding2
import app.navigation.dpToPx
import app.navigation.bindLayout
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.ViewIds

class BarrageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableConstraintLayout<GiftMessage>(context, attrs, defStyleAttr) , View.OnClickListener{
	private val binding = bindLayout<PictureTextBinding2>(LayoutRes.pictureText)
	private var barrage: GiftMessage? = null
	/**
	 * Captured at construction so bind can restore them for other levels, undoing a style left on
	 * this view by an earlier bind.
	 */
	private val defaultTextColors = binding.text3.textColors
	private val defaultBackground = binding.text3.background
	init {
		binding.picture2.setOnClickListener(this)
	}

	override fun bind(barrage: GiftMessage) {
		this.barrage = barrage
		//加载头像
		binding.picture2.loadImageSquare(barrage.fromHead, 35)
		//颜色
		var levelColor = "#FFDB16"
		// Only levels 34, 35 and 39 get their own style; level 34 keeps the default name color in
		// levelColor.
		when (barrage.fromLevel) {
			34 -> {
				//白色
				binding.text3.setTextColor(Color.parseColor("#FFEFDB"))
				//背景图
				binding.text3.setBackgroundResource(ViewIds.barrageBgLevel34)
			}
			35 -> {
				levelColor = "#00FFF6"
				binding.text3.setTextColor(Color.parseColor("#B8FFFD"))
				binding.text3.setBackgroundResource(ViewIds.barrageBgLevel35)
			}
			39 -> {
				levelColor = "#E4FF00"
				binding.text3.setTextColor(Color.parseColor("#FFFF9A"))
				binding.text3.setBackgroundResource(ViewIds.barrageBgLevel39)
			}
			else -> {
				binding.text3.setTextColor(defaultTextColors)
				binding.text3.background = defaultBackground
			}
		}
		// Appends characters until the measured prefix is wider than 50dp, keeps the character
		// that crossed the limit, then adds ".."; a name that fits is copied whole with no dots.
		val sb = StringBuilder()
		val paint = binding.text3.paint
		val bounds = Rect()
		val mMaxNameWidth = 50f.dpToPx()
		for (char in barrage.fromName) {
			sb.append(char)
			paint.getTextBounds(sb.toString(), 0, sb.length, bounds)
			if (bounds.width() > mMaxNameWidth) {
				sb.append("..")
				break
			}
		}
		val text = SpannableString(sb.toString().plus(barrage.content))
		val span = ForegroundColorSpan(Color.parseColor(levelColor))
		// sb.length covers the trimmed name and its dots, so the content keeps the text color.
		text.setSpan(span, 0, sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		//内容
		binding.text3.text = text
	}

	private var listener: BarrageLayout.BarrageActionListener? = null
	override fun onClick(v: View) {
		// Null before the first bind, so earlier taps do nothing.
		val barrage = barrage ?: return
		when (v.id) {
			ResourceIds.ivFromHead -> {
				listener?.onFromUserClick(barrage.fromIdx)
			}

			ResourceIds.ivToHead -> {
				listener?.onFromUserClick(barrage.toIdx)
			}
		}
	}

	fun setOnBarrageListener(onBarrageListener: BarrageLayout.BarrageActionListener) {
		this.listener = onBarrageListener
	}
}
