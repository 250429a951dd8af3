/*
 * Presents an editable anchor profile as a dialog backed by AnchorProfileVM. ProfileBinder redraws
 * the form each time profileLiveData emits, and onBindingClick handles the six ids that onCreate
 * passes to addClickIds. Height and weight use number pickers, and every change writes into the
 * profile object from getProfile and calls editProfile. The two label rows open AnchorLabelDF with
 * 0 or 1. The save button and the status switch both call saveProfile; the switch passes the new
 * status and is flipped back if the call fails.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.R
import app.databinding.SettingsBinding3
import app.dialog.BindingDialogFragment
import app.device.ToastUtils
import app.error.logError
import app.navigation.addLiveToolFlag
import app.navigation.dpToPx
import app.viewmodel.AnchorProfileVM
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.component.df.NumberPicker
import com.evleto.live.model.UserProfile2

class ProfileEditFragment : BindingDialogFragment<SettingsBinding3>() {
    private val viewModel by viewModels<AnchorProfileVM>()
    /**
     * The listener fires on each change, so every step saves at once. The shared profile instance
     * is mutated in place, and position is unused.
     */
    private fun saveHeight(profile: UserProfile2, fragment: ProfileEditFragment, position: Int, number: Number) {
        profile.height = number.toInt()
        fragment.viewModel.editProfile(profile)
    }

    /**
     * Turns the picker's current value into the height_with_cm label shown on the wheel.
     */
    private fun formatHeightLabel(fragment: ProfileEditFragment, it: Any): String {
        return fragment.getString(R.string.height_with_cm, it)
    }

    private fun saveWeight(profile: UserProfile2, fragment: ProfileEditFragment, position: Int, number: Number) {
        profile.weight = number.toInt()
        fragment.viewModel.editProfile(profile)
    }

    private fun formatWeightLabel(fragment: ProfileEditFragment, it: Any): String {
        return fragment.getString(R.string.weight_with_kg, it)
    }

    override fun onBindingClick(binding: SettingsBinding3, v: View) {
        // Fetched on each click; the picker listeners capture this same instance, so their edits
        // build up on it.
        val profile = viewModel.getProfile()

        when(v.id){
            R.id.live_door -> {
                var height = profile.height
                // A height of zero counts as unset, so the wheel opens at 168 instead; the range
                // is 80 to 300 in steps of 1.
                if (height == 0) {
                    height = 168
                }
                val picker = NumberPicker(requireActivity())
                val view = picker.wheelLayout
                val layoutParams = view.layoutParams
                // Narrows the wheel to 100 dp.
                layoutParams.width = dpToPx(100f)
                view.layoutParams = layoutParams

                picker.setRange(80, 300, 1)
                picker.setFormatter {
                    formatHeightLabel(this,it)
                }

                picker.setValue(height)
                picker.setOnNumberChangedListener { i, number ->
                    saveHeight(profile, this,i, number)
                }
                picker.show()
            }

            R.id.live_video -> {
                var weight = profile.weight
                // Same rule as height: an unset weight of 0 opens the wheel at 40, within a range
                // of 30 to 300.
                if (weight == 0) {
                    weight = 40
                }
                val picker = NumberPicker(requireActivity())
                val view = picker.wheelLayout
                val layoutParams = view.layoutParams
                layoutParams.width = dpToPx(100f)
                view.layoutParams = layoutParams

                picker.setRange(30, 300, 1)
                picker.setFormatter {
                    formatWeightLabel(this,it)
                }

                picker.setValue(weight)
                picker.setOnNumberChangedListener { i, number ->
                    saveWeight(profile, this,i, number)
                }
                picker.show()
            }

            R.id.live_chat -> {
                AnchorLabelDF.newInstance(0).showDialog(childFragmentManager)
            }

            R.id.visible_privacy -> {
                AnchorLabelDF.newInstance(1).showDialog(childFragmentManager)
            }

            R.id.save_profile -> {
                addLiveToolFlag(16)
                // On success a toast is shown and the dialog closes; on error the problem is only
                // logged and the dialog stays open.
                viewModel.saveProfile().subscribe(Consumer<String> {
                    ToastUtils.showResToast(R.string.save_success)
                    onDismissDialog()
                }, ErrorLogConsumer)
            }

            R.id.status_switch -> {
                addLiveToolFlag(16)

                // The status sent is the switch state read at click time: checked sends 1 and
                // unchecked sends 0.
                val isChecked = binding.switchControl.isChecked
                val status: Int = if (isChecked) 1 else 0
                viewModel.saveProfile(status)
                    .subscribe(EmptyStringConsumer, CheckedRevertConsumer(binding, status))

            }
        }
    }

    /**
     * Flips the switch back after a failed status save. It ends up checked only when the status
     * sent was 0, so a failed 1 leaves it unchecked.
     */
    class CheckedRevertConsumer(private val binding: SettingsBinding3, private val checked: Int) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.logError()
            binding.switchControl.isChecked = checked == 0
        }
    }

    /**
     * Ignores the success result, because the switch already shows the new state.
     */
    object EmptyStringConsumer : Consumer<String> {
        override fun accept(it: String) {}
    }

    object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.logError()
        }

    }

    override fun onBindingViewCreated(binding: SettingsBinding3, savedInstanceState: Bundle?) {
        ProfileBinder(binding, this).apply {
            // Observed with the view lifecycle, so the binder stops updating once the dialog's
            // view is destroyed.
            viewModel.profileLiveData.observe(viewLifecycleOwner) {
                bindProfile(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentLayoutId = R.layout.settings

        addClickIds(R.id.live_door, R.id.live_video, R.id.live_chat,
            R.id.visible_privacy, R.id.save_profile, R.id.status_switch)
    }

    class ProfileBinder(
        private val binding: SettingsBinding3,
        private val fragment: ProfileEditFragment
    ) {
        fun bindProfile(profile: UserProfile2) {
            binding.switchControl.isChecked = profile.status == 1

            val height = profile.height
            // Height and weight are written only when positive, so a zero leaves whatever text the
            // view already has.
            if (height > 0) {
                binding.valueText.text = fragment.getString(R.string.height_with_cm, height)
            }

            val weight = profile.weight
            if (weight > 0) {
                binding.badgeText.text = fragment.getString(R.string.weight_with_kg, weight)
            }

            // Labels are joined with slashes, so Music and Dance become Music/Dance; a null list
            // sets the text to null.
            binding.statusText.text = profile.talent?.joinToString("/") { it.label }
            binding.hintText.text = profile.hobby?.joinToString("/") { it.label }

            val pass = profile.isEditing
            // The action button is enabled only while isEditing is true.
            binding.actionButton.isEnabled = pass
        }
    }

}
