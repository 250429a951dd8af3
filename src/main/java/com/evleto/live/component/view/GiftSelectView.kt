/*
 * Shows one gift's progress toward a target. bind fills the picture, gift name, count text and
 * progress bar from a GiftProgress and stores it in item. rebindIfSame later refreshes only the
 * count, the selection and the bar when the same gift arrives again. The view is selected once the
 * current number reaches the maximum.
 */
package com.evleto.live.component.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.Utils
import app.config.GiftManager
import app.databinding.PictureProgressBinding
import app.navigation.inflateBinding
import res.R
import com.evleto.live.model.GiftProgress

class GiftSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once for each view and reused by every bind and rebind.
     */
    private val binding = inflateBinding<PictureProgressBinding>(R.layout.room_item_progress_surprise)

    init {
        setBackgroundResource(R.drawable.core_main_corner_7)
    }

    var item: GiftProgress? = null

    // Highlights the current count; counts above both the maximum and 50 are shown as "max+"
    private fun showCount(binding: PictureProgressBinding, count: Int, max: Int) {
        // Example: count 60 and max 50 give "50+", while count 40 and max 30 give "40" because 40
        // does not exceed 50. The span then colours the first s.length characters of the formatted
        // text.
        val s = if (count > max && count > 50) "$max+" else count.toString()
        val fullText = Utils.getApp().getString(R.string.jtwx_prize_progress_status, s, max)
        val spannableString = SpannableString(fullText)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FEF400")), 0, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.titleText.text = spannableString
    }

    fun bind(item: GiftProgress): PictureProgressBinding {
        val binding = binding
        this.item = item
        isSelected = item.curNum >= item.maxNum
        showCount(binding, item.curNum, item.maxNum)
        // When no gift matches the id, the picture and subtitle keep whatever they showed before.
        val giftModel = GiftManager.findGift(item.giftId)
        if (giftModel != null) {
            binding.picture.setImage(giftModel.icon)
            binding.subtitleText.text = giftModel.name
        }
        binding.progressBar.max = item.maxNum.toLong()
        binding.progressBar.progress = item.curNum.toLong()
        return binding
    }

    /**
     * Returns false when nothing is bound yet or the gift id differs, so the caller can use bind
     * instead. On a match, the progress maximum, picture and name are left unchanged.
     */
    fun rebindIfSame(item: GiftProgress): Boolean {
        if (this.item != null && item.giftId == this.item!!.giftId) {
            isSelected = item.curNum >= item.maxNum
            showCount(binding, item.curNum, item.maxNum)
            binding.progressBar.progress = item.curNum.toLong()
            return true
        }
        return false
    }
}
