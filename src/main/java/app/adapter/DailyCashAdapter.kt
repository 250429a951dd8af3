/*
 * Lists daily income entries, one row per day. Each row has the day, call time and four formatted
 * cash amounts, and a divider that is hidden on the last row.
 */
package app.adapter

import android.view.View
import app.databinding.GuidelineBinding
import app.device.TextFormats
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.DailyIncome

/**
 * 每日收入明細 Adapter
 *
 */
class DailyCashAdapter(dayList: List<DailyIncome>) :
    BaseBindingAdapter<DailyIncome, GuidelineBinding>(dayList, LayoutRes.itemDailyIncome) {

    override fun convert(holder: GuidelineBinding, item: DailyIncome, position: Int) {
        holder.textNumView.text = item.daytime
        // Call time is formatted as minutes. The cash figures use one-decimal count formatting,
        // with some values converted to Long first.
        holder.valueThree.text = getString(holder, StringRes.dailyCallTime, TextFormats.formatMinutes(item.phonetime))
        holder.valueOne.text = getString(holder, StringRes.dailyBigGiftCash, TextFormats.formatCountOneDecimal(item.bigGiftGralcash.toLong()))
        holder.titleView.text = getString(holder, StringRes.dailyGuardCash, TextFormats.formatCountOneDecimal(item.guardlscash))
        holder.valueTwo.text = getString(holder, StringRes.dailyLiveCash, TextFormats.formatCountOneDecimal(item.lscash))
        holder.valueFour.text = getString(holder, StringRes.dailyTotalCash, TextFormats.formatCountOneDecimal(item.gralcash.toLong()))
        // INVISIBLE keeps the divider's space while hiding it. In a list of 7 days only position 6
        // hides it.
        holder.dividerView.visibility = if (position == data.size - 1) View.INVISIBLE else View.VISIBLE
    }
}
