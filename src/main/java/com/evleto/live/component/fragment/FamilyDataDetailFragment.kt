/*
 * Shows a list of daily income entries under a start-to-end date label, both fed by a
 * SalaryViewModel shared with the activity. When the view is bound, it clears the local list and
 * observes two streams: the salary stream fills the date label, and the day-list stream refills
 * the list. On the first delivery of the day list it attaches a WeekRankAdapter; after that it
 * only notifies the existing adapter. onCreate hides the status and navigation bars and sets the
 * layout before any view exists.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.adapter.WeekRankAdapter
import app.databinding.DetailBinding
import app.device.TimeUtils
import app.display.DisplayInfo
import app.device.WindowUtils
import app.res.R
import app.ui.base.BaseToolbarFragment
import app.viewmodel.SalaryViewModel
import com.evleto.live.model.DayIncome

class FamilyDataDetailFragment : BaseToolbarFragment<DetailBinding>() {

    private val viewModel by activityViewModels<SalaryViewModel>()
    /**
     * This list is handed to the adapter by reference, so clearing and refilling it and then
     * notifying changes the rows without building a new adapter.
     */
    private val items = ArrayList<DayIncome>()

    override fun onClick(v: View) {

    }

    override fun onBindingCreated(binding: DetailBinding, savedInstanceState: Bundle?) {
        binding.clickListener = this
        // Clearing the list and notifying on rebind means rows from a previous view are not shown
        // before the next day list arrives.
        items.clear()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        viewModel.salaryLiveData.observe(viewLifecycleOwner) {
            it?:return@observe
            // Only the date part of each timestamp is kept, joined as "start ~ end"; a null salary
            // value leaves the label unchanged.
            binding.textC.text = TimeUtils.extractDatePart(it.starTime)+" ~ "+ TimeUtils.extractDatePart(it.endTime)
        }
        viewModel.dayListLiveData.observe(viewLifecycleOwner) {
            // The loading state is cleared before the null check, so a null day list still stops
            // the loading indicator.
            binding.recyclerView.setLoading(false)
            it?:return@observe
            items.clear()
            items.addAll(it)
            binding.recyclerView.let { recycler->
                val adapter = recycler.adapter
                if (adapter == null) {
                    recycler.adapter = WeekRankAdapter(items, 1)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayInfo.hideStatusBar(requireActivity())
        DisplayInfo.hideNavigationBar(requireActivity())
        WindowUtils.setLightStatusBar(requireActivity().window, false)
        setLayoutId(R.layout.fragment_family_data_detail)
    }

}
