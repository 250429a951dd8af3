/*
 * Shows a month's exchange (cash log) records and their total, filtered by a "yyyy-MM" month
 * string kept in CashLogViewModel.starTime. The month is set to the current one in onCreate,
 * before the view is bound, and can later be changed through a year/month picker opened from
 * labelOne. Picking a month writes the new value to the view model and the label, then asks the
 * view model to refresh. The total and the list arrive through LiveData observers, while paging
 * and pull-to-refresh are passed straight to the view model.
 */
package com.evleto.live.component.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.CashLogAdapter
import app.databinding.EmptyRefreshListBinding2
import app.util.DateUtils
import app.device.TimeFormatUtils
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import app.viewmodel.CashLogViewModel
import com.evleto.live.component.df.DataPickerDialog
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import java.util.Calendar

class ExchangeRecordFragment : BaseToolbarFragment<EmptyRefreshListBinding2>() {

    private val viewModel: CashLogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragmentExchangeRecord)
        // Seeding starTime here means the first load already filters by the current month,
        // matching the text bindView puts in labelOne.
        viewModel.starTime = TimeFormatUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM")
    }

    override fun EmptyRefreshListBinding2.bindView(state: Bundle?) {
        labelOne.setOnClickListener {
            showDatePicker()
        }
        viewModel.sumCash.observe(viewLifecycleOwner) { data ->
            val string = getString(StringRes.exchangeTotalFormat, data)
            val valueSpan = SpannableString(string)
            val color = ForegroundColorSpan(Color.parseColor("#FF348A"))
            // Only the first place the amount appears in the formatted text is styled, so a format
            // string holding the same digits earlier would style that spot instead.
            val indexOf = valueSpan.indexOf(data)
            valueSpan.setSpan(color, indexOf, indexOf + data.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // The true flag makes 23 a dip size, not pixels.
            val around = AbsoluteSizeSpan(23, true)
            valueSpan.setSpan(around, indexOf, indexOf + data.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleText.text = valueSpan
        }
        labelOne.text = TimeFormatUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM")

        viewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            loading = !(list.isNullOrEmpty())
            refreshLayout.isRefreshing = false
            var adapter = recyclerView.adapter
            // The adapter is built once with the first list; later emissions only call
            // notifyDataSetChanged, so the screen shows new data only if that same list object was
            // changed in place.
            if (adapter == null) {
                adapter = CashLogAdapter(list!!)
                recyclerView.adapter = adapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        recyclerView.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onClick(v: View) {
        v.id
    }

    private fun showDatePicker() {
        val instance: Calendar = Calendar.getInstance()
        val dataPickerDialog = DataPickerDialog(requireActivity())
        val picker: DateWheelLayout = dataPickerDialog.getDataPickerView()
        picker.setDateMode(1)
        // Calendar.MONTH counts from zero, so +1 turns it into the 1-based month DateUtils.create
        // and the wheels take; the range ends today.
        picker.setRange(
            DateUtils.create(1970, 1, 1),
            DateUtils.create(instance[Calendar.YEAR],instance[Calendar.MONTH]+1,instance[Calendar.DAY_OF_MONTH])
        )
        picker.yearWheelView.setDefaultValue(instance[Calendar.YEAR])
        picker.monthWheelView.setDefaultValue(instance[Calendar.MONTH]+1)
        // The day is ignored and the month is zero-padded (3 becomes "03") so the string keeps the
        // same "yyyy-MM" form as the one set in onCreate.
        dataPickerDialog.setOnDatePickedListener { year: Int, month: Int, day: Int ->
            val builder = StringBuilder()
            builder.append(year)
            builder.append("-")
            if (month < 10) {
                builder.append("0")
            }
            builder.append(month)
            val date = builder.toString()
            viewModel.starTime = date
            binding.labelOne.text = date
            // refresh runs after starTime is updated so the reload uses the newly picked month.
            viewModel.refresh()
        }
        dataPickerDialog.show()
    }

}
