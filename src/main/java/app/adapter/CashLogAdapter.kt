/*
 * Renders each CashBalance as a transaction row: one formatted line holding the gralcash and cash
 * amounts, and a second line with the update time. onBind picks one of two span builders by
 * whether the two amounts are equal. Both builders format the same string resource, bold the first
 * occurrence of the gralcash text and tint a cash occurrence with the shared color span.
 */
package app.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.databinding.TwoTextBinding2
import app.device.TimeFormatUtils
import app.res.LayoutRes
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.CashBalance

//交易记录
class CashLogAdapter(data:List<CashBalance>):BaseAdapter<CashBalance,TwoTextBinding2>(data,LayoutRes.item_cash_log) {

    /**
     * A single color span instance is shared by both builders and set on every row's text.
     */
    private val colorSpan = ForegroundColorSpan(Color.parseColor("#FF348A"))

    /**
     * 高亮第二个数值，第一个数值加粗
     */
    private fun buildSecondColored(gralcashText:String,cashText:String) :SpannableString{
        val cashString = Utils.getApp().getString(StringRes.cash_log_format,gralcashText,cashText)
        val spannable = SpannableString(cashString)
        // The search starts after the first number so its digits are not matched; equal amounts
        // still go to buildLastColored.
        val cashIndex = spannable.indexOf(cashText, spannable.indexOf(gralcashText) + gralcashText.length)
        spannable.setSpan(colorSpan,cashIndex,cashIndex+cashText.length,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Bold covers the first occurrence of gralcashText; e.g. with amounts 100 and 50, "100" is
        // bolded and the "50" found after it is tinted.
        spannable.setSpan(StyleSpan(Typeface.BOLD),spannable.indexOf(gralcashText),spannable.indexOf(gralcashText)+gralcashText.length,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * 两个数值相同时：高亮最后一次出现的数值，第一次出现的数值加粗
     */
    private fun buildLastColored(gralcashText:String,cashText:String) :SpannableString{
        val cashString = Utils.getApp().getString(StringRes.cash_log_format,gralcashText,cashText)
        val spannable = SpannableString(cashString)
        // With equal amounts, e.g. both 20, the last "20" in the text is tinted and the first is
        // bolded, so when the string holds two copies each span lands on a different one.
        val lastIndex = spannable.lastIndexOf(gralcashText)
        spannable.setSpan(colorSpan,lastIndex,lastIndex + gralcashText.length,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD),spannable.indexOf(gralcashText),spannable.indexOf(gralcashText)+gralcashText.length,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable

    }

    override fun onBind(binding: TwoTextBinding2, item: CashBalance, position: Int) {
        val gralcashText = item.gralcash.toString()
        val cashText = item.cash.toString()
        // The amounts themselves are compared, not their string forms, to choose the builder.
        val cashString =
            when (item.gralcash == item.cash){
                true -> buildLastColored(gralcashText, cashText)
                else -> buildSecondColored(gralcashText, cashText)
            }
        binding.firstText.text = cashString
        // The second line is updatetime passed through TimeFormatUtils.formatIsoTime.
        binding.secondText.text = TimeFormatUtils.formatIsoTime(item.updatetime)
    }
}
