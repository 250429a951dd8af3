/*
 * Lets the user request an SMS code for a phone number, then submit the phone and code to go on
 * with account cancellation. A stored phone from UserSession2 is prefilled without its "86" prefix
 * and locked. Each value from the sendSms stream updates a 60-second countdown on hintText, and
 * completion restores the send text. The subscription lives in disposables, which are cleared when
 * the view is destroyed. Submitting stores phone and code on the activity-scoped LogoutViewModel
 * before calling clearFragmentResult with cancelAccountNextAction. An insets listener keeps the
 * focused field above the keyboard.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.UserSession2
import app.databinding.EditPanelBinding
import app.display.DisplayInfo
import app.error.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.navigation.clearFragmentResult
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.device.KeyboardUtils
import app.device.ToastUtils
import app.viewmodel.LogoutViewModel

class CancelAccountFragment : BaseToolbarFragment<EditPanelBinding>() {

    private val viewModel: LogoutViewModel by activityViewModels()

    /**
     * clear rather than dispose keeps the container reusable, since the same fragment can create a
     * new view after onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun initView(binding: EditPanelBinding, savedInstanceState: Bundle?) {

        val phone = UserSession2.get().phoneNum
        if (phone != null && !phone.isBlank()) {
            // Only a leading "86" is removed: "8613812345678" becomes "13812345678", and a number
            // without it is kept as is. The field is then disabled so it cannot be edited.
            binding.etPhone.setText(phone.removePrefix("86"))
            binding.etPhone.isEnabled = false
        }
        // The watchers are added after the prefill, so setText does not trigger them and the
        // submit state is first computed on the next edit.
        binding.etPhone.addTextChangedListener(PhoneTextWatcher(binding))
        binding.etCode.addTextChangedListener(CodeTextWatcher(binding))

        //设置屏幕适配
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { view, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Bottom padding equals the keyboard height, which is 0 when it is hidden, so content
            // can scroll above it.
            binding.scrollView.updatePadding(bottom = imeInsets.bottom)
            val currentFocusedView = binding.scrollView.findFocus()
            currentFocusedView?.let { focusedView ->
                val focusViewLocation = IntArray(2)
                focusedView.getLocationInWindow(focusViewLocation)
                val focusViewHeight: Int = focusedView.getHeight()
                val screenHeight = DisplayInfo.screenHeight()
                // Example: screen 2400, field top 1800, height 100 gives a distance of 500. A
                // keyboard of 800 scrolls by 300, and a keyboard of 500 or less scrolls by 0.
                val distanceToBottom =
                    screenHeight - (focusViewLocation[1] + focusViewHeight)
                val distanceToScroll =
                    if (distanceToBottom < imeInsets.bottom) (imeInsets.bottom - distanceToBottom) else 0
                binding.scrollView.scrollY += distanceToScroll
            }
            // The insets are returned as received rather than consumed.
            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setLayoutId(LayoutRes.cancelAccountLayout)
        this.addClickIds(
            ResourceIds.sendSmsButton,
            ResourceIds.submitButton
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun sendSmsCode(cancelAccountBinding: EditPanelBinding) {
        if (cancelAccountBinding.etPhone.text.toString().isBlank()) {
            ToastUtils.showResToast(StringRes.phoneEmptyMsg)
            return
        }
        // Values go to CountdownCallback, errors to ErrorLogger, and completion to
        // resetSendButton. Only completion restores the send text.
        disposables.add(viewModel.sendSms(cancelAccountBinding.etPhone.text.toString())
            .subscribe(
                CountdownCallback(cancelAccountBinding),
                ErrorLogger
            ) {
                resetSendButton(cancelAccountBinding)
            })
    }

    /**
     * Phone and code are written to the view model before the blank checks, so even blank input
     * replaces earlier values.
     */
    private fun verifyAndProceed(binding: EditPanelBinding) {
        viewModel.phone = binding.etPhone.text.toString()
        viewModel.code = binding.etCode.text.toString()
        if (viewModel.phone.isBlank()) {
            ToastUtils.showResToast(StringRes.phoneEmptyMsg)
            return
        }
        if (viewModel.code.isBlank()) {
            ToastUtils.showResToast(StringRes.codeEmptyMsg)
            return
        }
        KeyboardUtils.hideKeyboard(activity)
        clearFragmentResult(this, ResourceIds.cancelAccountNextAction)
    }


    /**
     * Shows 60 minus each value: 0 shows "60s" and 5 shows "55s". hintText stays disabled until
     * resetSendButton runs.
     */
    private class CountdownCallback(
        private val binding: EditPanelBinding
    ) : Consumer<Long> {
        override fun accept(time: Long) {
            updateCountdown(time)
        }

        private fun updateCountdown(time: Long) {
            binding.hintText.isEnabled = false
            binding.hintText.text = "${60 - time}s"
        }
    }

    private fun resetSendButton(binding: EditPanelBinding) {
        binding.hintText.isEnabled = true
        binding.hintText.setText(StringRes.sendCodeText)
    }

    override fun onClick(view: View) { // 验证与发送短信
        when (view.id) {
            // Both branches use the fragment's binding property rather than a passed-in binding.
            ResourceIds.submitButton -> verifyAndProceed(binding)
            ResourceIds.sendSmsButton -> sendSmsCode(binding)
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            logError(throwable)
        }

        private fun logError(error: Throwable) {
            // Passes defaultError together with the throwable to ErrorHandler.
            ErrorHandler.showError(error, StringRes.defaultError)
        }
    }

    class PhoneTextWatcher(private val binding: EditPanelBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Needs a phone of exactly 11 characters and a non-empty code: an 11-digit phone with
            // code "1" enables it, a 10-digit phone does not.
            binding.submitButton.isEnabled =
                (binding.etPhone.text.length == 11 && binding.etCode.text.length > 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    class CodeTextWatcher(private val binding: EditPanelBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Same rule as PhoneTextWatcher, so editing either field re-evaluates the button.
            binding.submitButton.isEnabled =
                (binding.etPhone.text.length == 11 && binding.etCode.text.length > 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
