/*
 * Shows a dialog of on/off switches for PK settings and sends each tap to PkViewModel.
 * onViewCreated loads the current values through the suspending notifySettings() and only then
 * makes the switches visible. changeSetting ignores taps while a switch is hidden. Each tap sends
 * the opposite of the switch's state, and the switch flips only after updateSwitch returns a
 * non-null result.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.BindingDialogFragment
import app.databinding.SwitchSettingsBinding
import kotlinx.coroutines.launch
import app.navigation.applyBottomInsetPaddingOffset
import res.R
import app.viewmodel.PkViewModel

internal class PkSettingFragment : BindingDialogFragment<SwitchSettingsBinding>() {

    private val viewModel: PkViewModel by activityViewModels()

    /**
     * settingType is the code passed to updateSwitch. Types 2, 4, 5 and 6 each match one field of
     * the settings object.
     */
    private fun changeSetting(settingType: Int, view: SwitchCompat) {
        if (view.isVisible) {
            // The value sent is the state the user is asking for, e.g. an unchecked switch sends
            // 1.
            val settingValue = if (!view.isChecked) 1 else 0
            lifecycleScope.launch {
                // A null result means the update failed, so the switch keeps its old state.
                viewModel.updateSwitch(settingType, settingValue) ?: return@launch
                view.toggle()
                when(settingType) {
                    // Writes the new value onto the settings object that notifySettings() returns.
                    2 -> viewModel.notifySettings()?.remind = settingValue
                    4 -> viewModel.notifySettings()?.acceptFollow = settingValue
                    5 -> viewModel.notifySettings()?.acceptRecommend = settingValue
                    6 -> viewModel.notifySettings()?.punish = settingValue
                }
            }
        }
    }

    /**
     * Each switch row's id maps to the setting type that changeSetting expects.
     */
    override fun SwitchSettingsBinding.onViewClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> onDismissDialog()
            R.id.four -> changeSetting(2, scPkRemindDesc)
            R.id.pk_notify_option_switch_accept_follow -> changeSetting(4, scAcceptFollow)
            R.id.pk_notify_option_switch_accept_recommend -> changeSetting(5, scAcceptRecommend)
            R.id.pk_punish_switch_toggle_button -> changeSetting(6, scAcceptPunish)
        }
    }

    override fun SwitchSettingsBinding.onViewCreated(savedInstanceState: Bundle?) {
        root.applyBottomInsetPaddingOffset()
        lifecycleScope.launch {
            viewModel.notifySettings()?.let {
                textOne.text = "${it.time}s"
                scPkRemindDesc.isChecked = it.remind == 1
                scAcceptFollow.isChecked = it.acceptFollow == 1
                scAcceptRecommend.isChecked = it.acceptRecommend == 1
                scAcceptPunish.isChecked = it.punish == 1
                scPkRemindDesc.isVisible = true
                scAcceptFollow.isVisible = true
                scAcceptRecommend.isVisible = true
                scAcceptPunish.isVisible = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.switch_settings
        addClickIds(R.id.tv_cancel, R.id.four, R.id.pk_notify_option_switch_accept_follow, R.id.pk_notify_option_switch_accept_recommend, R.id.pk_punish_switch_toggle_button)
    }
}
