/*
 * A fragment that lists earnings entries from an activity-scoped SalaryViewModel and lets the user
 * change the date range with a wheel date picker. The observer on rankLiveData refills the local
 * list, refreshes the adapter and copies viewModel.startDate and endDate into two text views.
 * Those text views then supply the arguments when the start or end button opens showDatePicker. A
 * picked date stores the new range in the view model and requests a reload through
 * updateDateRange, and the next emission updates the screen again. Tapping a row opens the user
 * center for that entry's userId.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseBindingFragment
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import com.evleto.live.component.df.DataPickerDialog
import com.evleto.live.model.AnchorSalaryInfo
import app.device.TimeFormatUtils
import app.device.ToastUtils
import app.adapter.AnchorEarningsAdapter
import app.viewmodel.SalaryViewModel
import app.databinding.DateRangeBinding
import app.util.DateUtils
import app.res.LayoutRes
import app.res.ResourceIds
import app.adapter.ItemClickListener

class DateRangeFragment : BaseBindingFragment<DateRangeBinding>(), ItemClickListener<AnchorSalaryInfo> {

    /**
     * Scoped to the hosting activity, so the rank data and the chosen start and end dates are
     * shared with anything else using that activity's SalaryViewModel.
     */
    private val viewModel: SalaryViewModel by activityViewModels()

    /**
     * The adapter gets this same list instance, so the observer changes it in place and then
     * notifies; assigning a new list here would leave the adapter showing stale data.
     */
    private val items: ArrayList<AnchorSalaryInfo> = arrayListOf()

    companion object {
        // The type argument is stored under the key "type".
        fun newInstance(type: Int): DateRangeFragment {
            return DateRangeFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: AnchorSalaryInfo, position: Int) {
        IntentNavigator.openUserCenterIfValid(this, item.userId)
    }

    override fun DateRangeBinding.onBindingCreated(savedInstanceState: Bundle?) {
        val recyclerView = this.recyclerView
        recyclerView.applyBottomInsetPadding()
        // Sends clicks declared in the binding to onClick below.
        clickListener = this@DateRangeFragment
        this.recyclerView.adapter = AnchorEarningsAdapter(items).apply { setOnItemClickListener(this@DateRangeFragment) }
        viewModel.rankLiveData.observe(viewLifecycleOwner) { list ->
            items.clear()
            items.addAll(list)
            // loaded is true only when the latest emission had at least one entry.
            loaded = items.isNotEmpty()
            recyclerView.adapter?.notifyDataSetChanged()
            // These texts are later parsed back as yyyy-MM-dd by showDatePicker, so the view model
            // dates must keep that format.
            textView1.text = viewModel.startDate
            textView3.text = viewModel.endDate
        }
    }

    /**
     * This only starts a reload; the shown dates change when rankLiveData next emits.
     */
    fun updateDateRange(startDate: String, endDate: String) {
        viewModel.loadFamilyAnchorRank(startDate, endDate)
    }


    // true: picks a new start date up to 35 days before toDate;
    // false: picks a new end date up to 35 days after fromDate, not later than now
    private fun showDatePicker(fromDate: String, toDate: String, isEnd: Boolean) {
        // Each part stays -1 if parsing stops before reaching it, and the wheels below then get -1
        // as their default.
        var yearTo = -1
        var monthTo = -1
        var dayTo = -1
        var yearFrom = -1
        var monthFrom = -1
        var dayFrom = -1
        try {
            // The start-date picker defaults to fromDate, the end-date picker to toDate
            var lastDateParams = fromDate.split("-").toTypedArray()
            yearFrom = Integer.parseInt(lastDateParams[0])
            monthFrom = Integer.parseInt(lastDateParams[1])
            dayFrom = Integer.parseInt(lastDateParams[2])
            lastDateParams = toDate.split("-").toTypedArray()
            yearTo = Integer.parseInt(lastDateParams[0])
            monthTo = Integer.parseInt(lastDateParams[1])
            dayTo = Integer.parseInt(lastDateParams[2])
        } catch (ignored: Exception) {
            ToastUtils.showToast("date format error")
        }

        val picker = DataPickerDialog(requireActivity())
        val layout = picker.getWheelLayout()

        if (isEnd) {
            // With isEnd true, the range runs from 35 days before toDate up to toDate itself. The
            // offset is 86400000 ms × 35 = 3024000000 ms.
            val startTimestamp = TimeFormatUtils.parseToMillis(toDate, "yyyy-MM-dd")
            // Round-tripping through milliseconds yields a formatted yyyy-MM-dd string, which is
            // split into numeric wheel bounds.
            val endTimestamp = TimeFormatUtils.timestamp2Date(startTimestamp, "yyyy-MM-dd")
            val lastEndDateTimeArray = endTimestamp.split("-")
            val startTimestampBegin = (startTimestamp - 86400000L * 35)
            val startTimestampMil = TimeFormatUtils.timestamp2Date(startTimestampBegin, "yyyy-MM-dd")
            val startDateTimeArray = startTimestampMil.split("-")
            layout.setRange(
                DateUtils.of(
                    startDateTimeArray[0].toInt(), startDateTimeArray[1].toInt(), startDateTimeArray[2].toInt()
                ), DateUtils.of(
                    lastEndDateTimeArray[0].toInt(), lastEndDateTimeArray[1].toInt(), lastEndDateTimeArray[2].toInt()
                )
            )
            // The start-date picker preselects the wheels with fromDate, the end-date picker with toDate.
            layout.yearWheelView.setDefaultValue(yearFrom)
            layout.monthWheelView.setDefaultValue(monthFrom)
            layout.dayWheelView.setDefaultValue(dayFrom)
        } else {
            val startTimestamp = TimeFormatUtils.parseToMillis(fromDate, "yyyy-MM-dd")
            val endTimestamp = TimeFormatUtils.timestamp2Date(startTimestamp, "yyyy-MM-dd")
            val startDateTimeArray = endTimestamp.split("-")
            // With isEnd false, the range starts at fromDate and ends 35 days later. If that end
            // is past the current time, it is capped at now so no future date can be picked.
            val fromTimestampFinished = (startTimestamp + 86400000L * 35)
            val currentTimeMillis = System.currentTimeMillis()
            val startTimestampFinished = if (fromTimestampFinished > currentTimeMillis) {
                currentTimeMillis
            } else fromTimestampFinished
            val startDateMil = TimeFormatUtils.timestamp2Date(startTimestampFinished, "yyyy-MM-dd")
            val endDateTimeArray = startDateMil.split("-")
            layout.setRange(
                DateUtils.of(
                    startDateTimeArray[0].toInt(), startDateTimeArray[1].toInt(), startDateTimeArray[2].toInt()
                ), DateUtils.of(
                    endDateTimeArray[0].toInt(), endDateTimeArray[1].toInt(), endDateTimeArray[2].toInt()
                )
            )
            layout.yearWheelView.setDefaultValue(yearTo)
            layout.monthWheelView.setDefaultValue(monthTo)
            layout.dayWheelView.setDefaultValue(dayTo)
        }

        // Month and day are zero-padded so the result stays in yyyy-MM-dd form. For example, month
        // 3 and day 7 give "-03-07".
        picker.setOnDatePickedListener { year, month, day ->
            val dateFrom = StringBuilder()
            dateFrom.append(year).append("-")
            if (month < 10) {
                dateFrom.append("0")
            }
            dateFrom.append(month).append("-")
            if (day < 10) {
                dateFrom.append("0")
            }
            dateFrom.append(day)
            val calendarDate = dateFrom.toString()
            // isEnd true replaces the start and keeps toDate; otherwise fromDate is kept and the
            // picked value becomes the end.
            if (isEnd) {
                updateDateRange(calendarDate, toDate)
                viewModel.startDate = calendarDate
                viewModel.endDate = toDate
            } else {
                updateDateRange(fromDate, calendarDate)
                viewModel.startDate = fromDate
                viewModel.endDate = calendarDate
            }

        }
        picker.show()
    }

    override fun onClick(v: View) {
        // Both buttons pass the currently displayed start and end; only the flag differs.
        when (v.id) {
            ResourceIds.selectStartDate -> {
                showDatePicker(binding.textView1.text.toString(),binding.textView3.text.toString(),true)
            }

            ResourceIds.selectEndDate -> {
                showDatePicker(binding.textView1.text.toString(),binding.textView3.text.toString(),false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view is created, so the layout id is set before it is needed.
        setLayoutId(LayoutRes.dateRange)
    }
}
