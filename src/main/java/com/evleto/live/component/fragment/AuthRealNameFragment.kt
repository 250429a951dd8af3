/*
 * Collects a name and an ID card number, and enables the confirm button only while both fields
 * look long enough. Pressing confirm checks the card number with RealNameValidator, then calls
 * clearFragmentResult with realNameNextAction and hides the keyboard. The actual submission
 * happens later, when a result arrives under "alive_token". That token and the field text at that
 * moment go to the activity-scoped IdCardVM. Its callback bumps a counter in UserSession2 and
 * finishes the activity.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.UserSession2
import app.databinding.EditInputBinding
import app.navigation.clearFragmentResult
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.device.KeyboardUtils
import app.device.RealNameValidator
import app.viewmodel.IdCardVM

class AuthRealNameFragment : BaseToolbarFragment<EditInputBinding>() {

    private val viewModel: IdCardVM by activityViewModels()

    override fun initView(binding: EditInputBinding, savedInstanceState: Bundle?) {
        // The same "alive_token" string is both the request key and the bundle key, and the
        // listener captures this view's binding so it can read the fields.
        setFragmentResultListener("alive_token") { _, bundle ->
            val token = bundle.getString("alive_token")
            this@AuthRealNameFragment.submitRealName(binding, token)
        }

        binding.etName.addTextChangedListener(NameTextWatcher(binding))
        binding.etCardNo.addTextChangedListener(CardNoTextWatcher(binding))
        // Focus goes to the name field first so that the delayed keyboard call has a focused field
        // to open on.
        binding.etName.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.etName, 100)
    }

    /**
     * Does nothing when the token is null or blank or either field is blank, and reads the fields
     * as they are when the result arrives, not when confirm was pressed.
     */
    private fun submitRealName(binding: EditInputBinding, alive_token: String?) {
        if (alive_token.isNullOrBlank()) return
        val name = binding.etName.text.toString()
        val cardNoW = binding.etCardNo.text.toString()
        if (name.isBlank() || cardNoW.isBlank()) {
            return
        }
        // The callback ignores code, so any call counts as done; if the fragment is detached,
        // activity is null and finish is skipped.
        viewModel.verifyIdCard(alive_token, name, cardNoW) { code ->
            UserSession2.get().liveAuthRealPeople.increment(1)
            activity?.finish()
        }
    }

    override fun onClick2(binding: EditInputBinding, view: View) {

        if (view.getId() == ResourceIds.confirmButton) {
            val idCardNoStrW = binding.etCardNo.text.toString() //身份证号码
            // A failed check returns before clearFragmentResult, so no next step is triggered and
            // the keyboard stays open.
            if (!RealNameValidator.validate(requireContext(), idCardNoStrW)) return
            clearFragmentResult(this, ResourceIds.realNameNextAction)
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTitleRes(StringRes.confirmButtonStringId)
        this.setLayoutId(LayoutRes.realNameLayout)
        this.addClickIds(ResourceIds.confirmButton)
    }

    class NameTextWatcher(private val binding: EditInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Needs at least 2 name characters and at least 18 card characters: "Li" with an
            // 18-character card enables it, while a 17-character card disables it. isSelected is
            // only ever set to true here.
            binding.confirmButton.isEnabled =
                (binding.etName.length() > 1 &&
                        binding.etCardNo.length() >= 18)
            if (binding.confirmButton.isEnabled && binding.confirmButton.isEnabled) binding.confirmButton.isSelected =
                true
        }
    }

    class CardNoTextWatcher(private val binding: EditInputBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Same rule as NameTextWatcher, so editing either field re-evaluates the button.
            binding.confirmButton.isEnabled =
                (binding.etName.length() > 1 &&
                        binding.etCardNo.length() >= 18)
            if (binding.confirmButton.isEnabled && binding.confirmButton.isEnabled) binding.confirmButton.isSelected =
                true
        }
    }
}

/** Adds delta to the current value; an unset value counts as 0. */
private fun androidx.lifecycle.MutableLiveData<Int>.increment(delta: Int) {
    // Uses value rather than postValue, so callers must be on the main thread, and the read and
    // write are not one atomic step.
    value = (value ?: 0) + delta
}
