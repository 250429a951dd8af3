/*
 * Binds each anchor salary record into a five-text row: nickname, formatted user id, live time,
 * the liushui value as plain text, and the coin count shortened to one decimal by TextFormats.
 */
package app.adapter

import app.databinding.FiveTextBinding
import app.device.TextFormats
import app.res.LayoutRes
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.AnchorSalaryInfo

class AnchorEarningsAdapter(data: List<AnchorSalaryInfo>) : BaseBindingAdapter<AnchorSalaryInfo, FiveTextBinding>(data, LayoutRes.itemAnchorEarnings) {

    override fun bindItem(binding: FiveTextBinding, item: AnchorSalaryInfo, position: Int) {
        binding.firstText.text = item.nickname
        binding.thirdText.text = binding.getString(StringRes.idFormat, item.userId)
        // Formats through the application context from Utils, not through the binding as the id
        // line does.
        binding.fifthText.text = Utils.getApp().getString(StringRes.liveTimeFormat, item.liveTime)
        binding.fourthText.text = item.liushui.toString()
        binding.secondText.text = TextFormats.formatCountOneDecimal(item.coin.toLong())
    }
}
