/*
 * A badge that shows a numeric id over a background image, growing wider and tightening its text
 * padding as the number gains digits.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AvatarTextBinding
import app.device.CommonUtils
import app.device.DensityUtil
import app.navigation.inflateBinding
import app.res.LayoutRes

class BeautyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding:AvatarTextBinding = inflateBinding(LayoutRes.viewBeauty) as AvatarTextBinding

    fun bind(beautyBg:String, shortIdx:Int, fontColor:Int) {
        binding.nameView.text = shortIdx.toString()
        binding.nameView.setTextColor(CommonUtils.parseColor(fontColor))
        binding.avatarView.setImageURI(beautyBg)
        // Example: 1234567 has seven digits, so it gets 18 dp padding and a 60 dp width, while
        // 99999 gets 21 dp and 53 dp.
        val paddingStart = DensityUtil.dpToPx(if (shortIdx < 100000) {
            21f
        } else {
            18f
        })
        val width = when {
            shortIdx >= 10000000 -> 70
            shortIdx >= 1000000 -> 60
            else -> 53
        }
        // The badge must already have layout params from its parent; otherwise this throws.
        val layoutParams = getLayoutParams() ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.width = DensityUtil.dpToPx(width)
        setLayoutParams(layoutParams)
        binding.nameView.setPadding(paddingStart, 0, 0, 0)
    }

    fun setChannelStyle(beautyBg: String, shortIdx: Int, fontColor: Int) = bind(beautyBg, shortIdx, fontColor)

    /**
     * Returns the displayed text, which after bind is shortIdx as a decimal string.
     */
    fun getBeautyId(): String {
        return binding.nameView.getText().toString()
    }
}
