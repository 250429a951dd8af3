/*
 * Shows family salary totals under two tabs; picking a tab sets the view model's type and reloads
 * the salary data. onCreate reads the room id and starts the salary and anchor-rank loads before
 * the view exists. onBindingCreated adds a date range child fragment once and observes
 * salaryLiveData to fill the tab labels, an optional explanation and four counts. Clicking the
 * detail button opens the detail screen with a type taken from the selected tab.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.WalletBinding
import app.device.TextFormats
import app.display.DisplayInfo
import app.device.WindowUtils
import app.navigation.IntentNavigator
import app.navigation.navigate
import app.res.R
import app.ui.base.BaseToolbarFragment
import app.viewmodel.SalaryViewModel
import com.evleto.live.model.UserSession

class FamilyDataFragment : BaseToolbarFragment<WalletBinding>() {

    private val viewModel by activityViewModels<SalaryViewModel>()

    private fun selectTab(binding: WalletBinding, index: Int) {
        // The labels below are listed as [label3, label2], so tab index 0 selects label2 (position
        // 1) and index 1 selects label3 (position 0).
        val x = if (index == 0) 1 else 0
        // The submit button is shown only on tab 0.
        binding.submitButton.visibility = if (index == 0) View.VISIBLE else View.GONE
        listOf(binding.label3, binding.label2).forEachIndexed { j, p ->
            p.isSelected = j == x
            // Only the selected label gets the tab indicator as its bottom drawable; passing 0
            // clears it from the other label.
            p.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                (if (j == x) R.drawable.tab_indicator else 0)
            )
        }
        // type is set before loadAnchorSalary so the reload uses the newly chosen tab.
        viewModel.type = index
        viewModel.loadAnchorSalary()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming hidden changes nothing; becoming visible again shows both system bars and calls
        // setLightStatusBar with true.
        if(!hidden){
            DisplayInfo.showStatusBar(requireActivity())
            DisplayInfo.showNavigationBar(requireActivity())
            WindowUtils.setLightStatusBar(requireActivity().window,true)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.t_1) {
            selectTab(binding, 1)
        } else if (view.id == R.id.t_0) {
            selectTab(binding, 0)
        } else if (view.id == R.id.modifyPasswordButton) {
            navigate(this, R.id.familyDataDetail){
                // The type follows the selected label: label3 (tab index 1) sends 0, and label2
                // (tab index 0) sends 1.
                putInt("type", if (binding.label3.isSelected) 0 else 1)
            }
        }
    }

    override fun onBindingCreated(binding: WalletBinding, savedInstanceState: Bundle?) {
        binding.clickHandler = this
        // The date range picker is added once, tagged by its class name, and reused when the view is recreated.
        if (childFragmentManager.findFragmentByTag(DateRangeFragment::class.java.name) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.rootView, DateRangeFragment.newInstance(1), DateRangeFragment::class.java.name)
                .commit()
        }
        viewModel.salaryLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.label3.text =
                    if (it.settlementType == 1)
                        getString(R.string.family_tab_first_settlement_type1)
                    else
                        getString(R.string.family_tab_first)
                binding.label2.text =
                    if (it.settlementType == 1)
                        getString(R.string.family_tab_second_settlement_type1)
                    else
                        getString(R.string.family_tab_second)
                // A null or empty explanation leaves label4 as it was; it is made visible only
                // when text is present.
                if (!it.explain.isNullOrEmpty()) {
                    binding.label4.visibility = View.VISIBLE
                    binding.label4.text = it.explain
                }

                // Each total is converted with toLong before being formatted with one decimal.
                binding.num2.text =
                    TextFormats.formatCountOneDecimal(it.anchrNum.toLong())
                binding.num1.text =
                    TextFormats.formatCountOneDecimal(it.sumLscash.toLong())
                binding.num3.text =
                    TextFormats.formatCountOneDecimal(it.sumGralcash.toLong())
                binding.num4.text =
                    TextFormats.formatCountOneDecimal(it.sumSalary.toLong())
            }?:run{
                binding.num2.text = "0"
                binding.num1.text = "0"
                binding.num3.text = "0"
                binding.num4.text = "0"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "roomId" intent extra is used when present; otherwise the current session's roomId
        // is used.
        viewModel.roomId = IntentNavigator.getLongExtraSafe(
            requireActivity().intent, "roomId", UserSession.get().roomId
        )
        setLayoutId(R.layout.fragment_family_data)
        // resetDate is set before the first loads run.
        viewModel.resetDate = true
        viewModel.loadAnchorSalary()
        // A null endDate is passed as an empty string.
        viewModel.loadFamilyAnchorRank(viewModel.startDate,viewModel.endDate.orEmpty())
    }
}
