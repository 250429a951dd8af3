/*
 * Fills a preview row with the session user's level and nickname, styled with a MountDetail's font
 * colour, together with that item's number badge and preview image.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BeautyUserBinding
import app.device.CommonUtils
import app.device.DensityUtil
import app.navigation.inflateBinding
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.MountDetail
import com.evleto.live.model.UserSession2

class BeautyPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = inflateBinding(LayoutRes.viewBeautyPreview) as BeautyUserBinding
    fun bind(item: MountDetail) {
        binding.userLevelLayout.setLevel(UserSession2.get().gradeLevel)
        binding.levelText.text = UserSession2.get().nickname
        binding.levelText.setTextColor(CommonUtils.parseColor(item.fontColor))
        binding.nameText.text = context.getString(StringRes.beautyPreviewLabel)
        binding.beautyView.bind(item.bgImg, item.shortIdx, item.fontColor)
        // Marks the nickname view selected, which TextView needs before a marquee ellipsize will
        // scroll.
        binding.levelText.isSelected = true
        binding.pictureView.loadImage(item.preview, 26 * 10, 44)
        // Items with a configId up to 20 get a 14 dp start margin on the badge and all others get
        // 37 dp; the params are assigned back so the new margin is laid out.
        val startMargin = if (item.configId <= 20) {
            14
        }  else {
            37
        }
        val layoutParams = binding.beautyView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = DensityUtil.dpToPx(startMargin)
        binding.beautyView.layoutParams = layoutParams
    }
}
