/*
 * Lists exchange rates as clickable rows, each showing the amount and that amount with its rate
 * added.
 */
package app.adapter

import app.databinding.ActionButtonBinding
import app.device.TextFormats
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.ExchangeRate

class ExchangeAdapter(data : List<ExchangeRate>) : BaseBindingAdapter<ExchangeRate, ActionButtonBinding>(data, LayoutRes.exchangeItem) {

    init {
        addChildClickViewIds(ResourceIds.exchangeItemClick)
    }

    override fun ActionButtonBinding.bindItem(item: ExchangeRate, position: Int) {
        val money = TextFormats.formatCount(item.money.toLong())
        // The amount with rate added is money + rate × money. For example, money 100 and rate 2
        // give 300.
        val rate = TextFormats.formatCount((item.money + item.rate * item.money).toLong())
        actionText.text = getString(StringRes.exchangeFormat, money, rate)
    }
}
