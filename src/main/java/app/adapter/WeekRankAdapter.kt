/*
 * Binds income records, imported under the alias WeeklySalary, into a grid row with the id, the
 * nickname, seven week columns and a total, each shortened to one decimal.
 */
package app.adapter

import app.databinding.TextGridBinding
import app.device.TextFormats
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.DayIncome as WeeklySalary

class WeekRankAdapter(data: List<WeeklySalary>, private val mode: Int
) : BaseBindingAdapter<WeeklySalary, TextGridBinding>(data, LayoutRes.itemWeekRank) {

    override fun bindItem(binding: TextGridBinding, item: WeeklySalary, position: Int) {
        binding.textTwo.text = item.nickname
        binding.textOne.text = binding.getString(StringRes.idFormat, item.userId)
        // textFour through textTen take week1 through week7 in order, and textThree takes the
        // total. Each value is converted to Long before TextFormats formats it.
        binding.textFour.text = TextFormats.formatCountOneDecimal(item.week1.toLong())
        binding.textFive.text = TextFormats.formatCountOneDecimal(item.week2.toLong())
        binding.textSix.text = TextFormats.formatCountOneDecimal(item.week3.toLong())
        binding.textSeven.text = TextFormats.formatCountOneDecimal(item.week4.toLong())
        binding.textEight.text = TextFormats.formatCountOneDecimal(item.week5.toLong())
        binding.textNine.text = TextFormats.formatCountOneDecimal(item.week6.toLong())
        binding.textTen.text = TextFormats.formatCountOneDecimal(item.week7.toLong())
        binding.textThree.text = TextFormats.formatCountOneDecimal(item.total.toLong())
    }
}
