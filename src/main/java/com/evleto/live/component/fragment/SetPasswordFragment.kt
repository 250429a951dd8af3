/*
 * Resets the account password with an SMS verification code. The phone field is prefilled from the
 * session. The SMS button requests a code and then runs a 60-second countdown on its own label.
 * Submit is enabled only while the password and code fields pass a length check. Submitting sends
 * the phone, password and code while a loading dialog is shown. On success it may store the new
 * password for saved login, then leaves the screen by popping the navigation back stack. All
 * layout clicks arrive in onClick, which also toggles password visibility.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Base64
import android.view.View
import app.databinding.SetPasswordBinding
import app.device.KeyboardUtils
import app.device.ToastUtils
import app.error.showError
import app.live.ui.LoadingDialog
import app.navigation.NavigationUtils
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import app.rx.SchedulerProvider
import app.crypto.Encryptor as CryptoUtils
import app.net.ApiRequest
import app.rx.bind
import app.rx.bindLifecycle
import com.evleto.live.component.view.TextWatcherAdapter
import com.evleto.live.model.LoginAccount
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SetPasswordFragment : BaseToolbarFragment<SetPasswordBinding>() {

    private var verifyDialog: LoadingDialog? = null

    private fun showVerifyDialog() {
        // The dialog is created once and reused; the showing check keeps a repeated submit from
        // showing it a second time.
        val dialog = verifyDialog ?: LoadingDialog().also { verifyDialog = it }
        dialog.takeIf { !it.isShowingDialog }?.showDialogInternal(childFragmentManager)
    }

    private fun hideVerifyDialog() {
        verifyDialog?.takeIf { it.isShowingDialog }?.onDismissDialog()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestSmsCode(): Disposable {
        val binding = binding
        return ApiRequest.builder.url("/coreApi/v1/Sms/SendSms")
            .addParam("tel", binding.phoneEdit.text.toString())
            .addParam("country", "86")
            .addParam("sendType", "3")
            .addParam("tg_validate", "")
            .addParam("userId", "0")
            .addParam("userIdx", "0")
            .parseAs<String>(typeOf<String>().javaType)
            .flatMap {
                ToastUtils.showToast(getString(StringRes.smsCodeSent))
                // Countdown ticks 0..60, one per second, before the code can be requested again
                Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
            }
            .bind(this)
            .subscribe({
                binding.smsButton.isEnabled = false
                // Tick 0 shows "60s" and tick 60 shows "0s"; the button stays disabled for the
                // whole countdown.
                binding.smsButton.text = (60 - it).toString() + "s"
            }, {
                it.showError(StringRes.smsCodeFailed)
            }) {
                // Runs only when the countdown completes, re-enabling the button and restoring its
                // original label.
                binding.smsButton.let {
                    it.isEnabled = true
                    it.setText(StringRes.getSmsCode)
                }
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun submitPasswordReset(binding: SetPasswordBinding) {
        val phone = binding.phoneEdit.text.toString().trim()
        val password = binding.passwordEdit.text.toString().trim()
        // Only the password is checked here. An empty password stops before the dialog appears or
        // any request is sent.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getString(StringRes.passwordEmpty))
            return
        }
        showVerifyDialog()
        val session = UserSession2.get()
        // The session idx is sent as both userIdx and userId.
        ApiRequest.builder.url("Account/UpdatePwd")
            .addParam("phone", phone)
            .addParam("password", password)
            .addParam("country", "86")
            .addParam("userIdx", session.idx)
            .addParam("userId", session.idx)
            .addParam("verify", binding.codeEdit.text.toString().trim())
            .parseAs<String>(typeOf<String>().javaType)
            .observeOn(SchedulerProvider.main())
            .doFinally { hideVerifyDialog() }
            .bindLifecycle(this)
            .subscribe({
                ToastUtils.showToast(getString(StringRes.passwordUpdated))
                val userSession = UserSession2.get()
                // Only when loginType is 0 is the new password written back to the session and the
                // saved account; other login types leave stored data untouched.
                if (UserSession2.get().loginType == 0) {
                    userSession.password = password
                    // Store the encrypted password for the saved account login
                    CryptoUtils.getInstance().encrypt(
                        "AES_KEY_PLACEHOLDER_0123456789AB".toByteArray(),
                        password
                    )?.let {
                        val encoded = Base64.encodeToString(it, 2)
                        LoginAccount.save(userSession.idx, encoded, 0)
                    }
                }
                NavigationUtils.findNavController(this).popBackStack()
            }, {
                val message = getString(StringRes.passwordUpdateFailed)
                it.showError(message)
            })
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideKeyboard(activity)
    }

    /**
     * Receives clicks routed through binding.handler, which is set in onBindingCreated.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.toggleIcon -> {
                val binding = binding
                // Only an exact match with the visible-password type counts as visible; any other
                // type is treated as hidden and switched to visible.
                if (binding.passwordEdit.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    binding.toggleIcon.setImageResource(DrawableRes.passwordHidden)
                    binding.passwordEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    binding.toggleIcon.setImageResource(DrawableRes.passwordVisible)
                    binding.passwordEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                // Keeps the cursor at the end of the text after the input type changes.
                val editable = binding.passwordEdit.text
                binding.passwordEdit.setSelection(editable.length)
            }
            ResourceIds.submitButton -> submitPasswordReset(binding)
            ResourceIds.smsButton -> requestSmsCode()
        }
    }

    override fun onBindingCreated(binding: SetPasswordBinding, savedInstanceState: Bundle?) {
        binding.handler = this
        // The password starts hidden, which matches the first branch of the toggle in onClick.
        binding.passwordEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.codeEdit.requestFocus()
        // The code field gets focus and, after a 100 ms delay, the keyboard.
        KeyboardUtils.showKeyboardDelayed(binding.codeEdit, 100)
        binding.phoneEdit.setText(UserSession2.get().phoneNum)
        binding.codeEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both watchers apply the same rule: the password must be at least 6 characters
                // and the code exactly 6. For example, password "abcdef" with a 5-digit code keeps
                // submit disabled until the sixth digit is typed.
                val enabled = binding.passwordEdit.text.length >= 6 && binding.codeEdit.text.length == 6
                binding.submitButton.isEnabled = enabled
            }
        })
        binding.passwordEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Repeated here so that editing either field re-evaluates the button.
                val enabled = binding.passwordEdit.text.length >= 6 && binding.codeEdit.text.length == 6
                binding.submitButton.isEnabled = enabled
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.setPassword
    }
}
