/*
 * Shows one switch for the identity radar setting. The switch follows helperLiveData from the view
 * model, and a tap sends the switch's current position as 1 or 0 through updateAutoBarrageHelper.
 * If that call fails, the switch is put back.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialog.BindingDialogFragment
import app.databinding.SettingsSwitchBinding
import app.error.ErrorHandler
import app.navigation.addLiveToolFlag
import app.navigation.applyBottomInsetPaddingOffset
import app.viewmodel.AutoBarrageViewModel

class RadarToggleFragment : BindingDialogFragment<SettingsSwitchBinding>() {

    private val viewModel by viewModels<AutoBarrageViewModel>()

    override fun onBindingClick(binding: SettingsSwitchBinding, view: View) {
        when (view.id) {
            R.id.switch_item -> {
                addLiveToolFlag(1)
                // The value sent is read from the switch as it stands when the click is handled:
                // checked gives 1 and unchecked gives 0.
                val state = if (binding.switchView.isChecked) 0x1 else 0x0
                // Success needs no action, because the switch already shows the new value.
                viewModel.updateAutoBarrageHelper(state).subscribe(
                    {},
                    {
                        ErrorHandler.handle(it)
                        // Revert the switch when the update fails
                        binding.switchView.isChecked = state == 0x0
                    }
                )
            }
        }
    }

    override fun onBindingViewCreated(binding: SettingsSwitchBinding, savedInstanceState: Bundle?) {
        binding.headerItem.levelLayout.setLevel(0x3c)
        binding.headerItem.nameText.text = getString(R.string.level_required_format, getString(R.string.identity_radar))
        binding.root.applyBottomInsetPaddingOffset()

        // Checked only when identityRadar is exactly 1, so any other value shows the switch off.
        viewModel.helperLiveData.observe(viewLifecycleOwner) { helper ->
            binding.switchView.isChecked = helper.identityRadar == 0x1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.fragment_radar_toggle)
        // switch_item is the only click id added, which matches the single branch in
        // onBindingClick.
        addClickIds(R.id.switch_item)
    }

}
