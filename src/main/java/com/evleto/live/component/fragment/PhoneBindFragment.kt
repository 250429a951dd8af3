/*
 * A phone-number binding screen that runs one of three server flows, chosen by mode: a first-time
 * bind, a check of the current number before changing it, and the submission of the new number.
 * Submit clicks branch on mode. The check step saves the old phone and code in fields and moves to
 * mode 2, so that changePhoneBind can send the old and new pairs together. Sending a code posts an
 * SMS request and, once it succeeds, runs a 61-tick countdown on the send button; completion
 * restores the button. Text watchers enable the buttons by input length, and each submit shows the
 * shared loading dialog and hides it in doFinally.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.FormBinding
import app.device.KeyboardUtils
import app.device.ToastUtils
import app.error.ErrorHandler
import app.live.ui.LoadingDialog
import app.ui.base.BaseToolbarFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.evleto.live.model.UserSession2
import com.rxjava.rxlife.RxLife
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import rxhttp.wrapper.param.RxHttp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable

@OptIn(ExperimentalStdlibApi::class)
class PhoneBindFragment : BaseToolbarFragment<FormBinding>() {
    /** 当前模式：0=首次绑定, 1=换绑验证旧号, 2=换绑提交新号 */
    private var mode = 0

    /**
     * Old number confirmed in mode 1. It is set only after ChangePhoneVerify succeeds, is sent as
     * phoneNumber by changePhoneBind, and blocks requesting a code for the same number in mode 2.
     */
    private var boundPhone: String? = null

    /**
     * Code that verified boundPhone in mode 1, sent again as smsCode in the mode 2 request.
     */
    private var boundSmsCode: String? = null

    /**
     * Kept so that changePhoneVerify can stop a running countdown when it switches to mode 2.
     */
    private var countdownDisposable: Disposable? = null

    private fun hideLoading() {
        loadingDialog.onDismissDialog()
    }

    /**
     * Lazy, so the dialog is built on the first call to showLoading or hideLoading.
     */
    private val loadingDialogDelegate: LoadingDialog by lazy { LoadingDialog() }

    private val loadingDialog: LoadingDialog
        get() = loadingDialogDelegate

    /**
     * Mode 0 flow: binds the typed number and code on the server directly.
     */
    private fun bindPhone(binding: FormBinding) {
        showLoading()

        val phone = binding.etMobile.text.toString()
        val smsCode = binding.etVerifyCode.text.toString()

        val request = RxHttp.postForm("/coreApi/v1/Auth/PhoneBind")
            .add("phoneNumber", phone)
            .add("smsCode", smsCode)
            .toObservable<String>(typeOf<String>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
        // On success the number is written to the session, a toast is shown and the screen goes
        // back; RxLife ties the subscription to this fragment's lifecycle.
        request.life(this).subscribe(PhoneSaveCallback(phone), BindErrorCallback)
    }

    private fun requestVerifyCode(binding: FormBinding) {
        val phone = binding.etMobile.text.toString()
        // In mode 2 the new number must differ from the one verified in mode 1; for example,
        // typing the boundPhone value again shows a toast and sends nothing.
        if (phone == boundPhone && mode == 2) {
            ToastUtils.showResToast(StringRes.phone_unchanged)
            return
        }

        val request = RxHttp.postForm("/coreApi/v1/Sms/SendSms")
            .add("phoneNumber", phone)
            .add("templateType", 1)
            .toObservable<String>(typeOf<String>().javaType)
            .flatMap(CountdownMapper)
        // The SMS response is flat-mapped into the countdown, so ticks start only after the send
        // succeeds. The completion callback runs after the last tick (0s) and re-enables the
        // button.
        countdownDisposable = request.lifeOnMain(this)
            .subscribe(CountdownObserver(binding), SendCodeErrorCallback, { resetVerifyButton(binding) })
    }

    private fun resetVerifyButton(binding: FormBinding) {
        binding.labelText.setEnabled(true)
        binding.labelText.setText(StringRes.get_verify_code)
    }

    private fun showLoading() {
        val loading = loadingDialog
        // Guards against opening a second dialog when submit is pressed again while a request is
        // running.
        if (loading.isShowingDialog()) {
            return
        }
        loading.showDialogInternal(childFragmentManager)
    }

    private fun changePhoneBind(binding: FormBinding) {
        showLoading()

        val phone = binding.etMobile.text.toString()
        val smsCode = binding.etVerifyCode.text.toString()

        // Sends the old pair saved in mode 1 together with the new pair typed now.
        val request = RxHttp.postForm("/coreApi/v1/Auth/ChangePhoneBind")
            .add("phoneNumber", boundPhone)
            .add("smsCode", boundSmsCode)
            .add("newPhoneNumber", phone)
            .add("newSmsCode", smsCode)
            .toObservable<String>(typeOf<String>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
        request.life(this).subscribe(ChangePhoneSaveCallback(phone), ChangeBindErrorCallback)
    }

    private fun changePhoneVerify(binding: FormBinding) {
        showLoading()

        val phone = binding.etMobile.text.toString()
        val smsCode = binding.etVerifyCode.text.toString()

        val request = RxHttp.postForm("/coreApi/v1/Auth/ChangePhoneVerify")
            .add("phoneNumber", phone)
            .add("smsCode", smsCode)
            .toObservable<String>(typeOf<String>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
        // On success the screen switches to mode 2. The inputs are cleared and the phone field,
        // locked in mode 1, is unlocked. Clearing etMobile fires MobileInputWatcher, which
        // disables the send button until 11 characters are typed. Disposing the countdown does not
        // call its completion callback, so the label is set here directly.
        request.life(this).subscribe({ _: String ->
            mode = 2
            binding.etMobile.setText("")
            binding.etMobile.setHint(StringRes.new_phone_hint)
            binding.etVerifyCode.setText("")
            binding.etVerifyCode.clearFocus()
            binding.etMobile.setEnabled(true)
            binding.etMobile.requestFocus()
            binding.submitButton.setText(StringRes.confirm_new_phone)
            boundPhone = phone
            boundSmsCode = smsCode
            RxLife.dispose(countdownDisposable)
            binding.labelText.setText(StringRes.send_new_phone_code)
        }, ChangeBindErrorCallback2)
    }

    /**
     * Submit branches on mode; a mode outside 0 to 2 matches no branch and does nothing.
     */
    override fun onBindingClick(binding: FormBinding, v: View) {
        val id = v.id
        when {
            id == ResourceIds.btn_send_code -> requestVerifyCode(binding)
            id == ResourceIds.btn_submit -> when (this.mode) {
                0 -> bindPhone(binding)
                1 -> changePhoneVerify(binding)
                2 -> changePhoneBind(binding)
            }
        }
    }

    /**
     * A non-blank phone in the session starts mode 1 with the number locked and focus on the code
     * field; a null or blank phone keeps mode 0 and focuses the phone field.
     */
    override fun onBindingCreated(binding: FormBinding, state: Bundle?) {
        binding.etMobile.addTextChangedListener(MobileInputWatcher(binding))
        binding.etVerifyCode.addTextChangedListener(CodeInputWatcher(binding))
        val session = UserSession2.get()
        val phoneNum = session.phoneNum
        if (phoneNum != null) {
            if (!phoneNum.isBlank()) {
                setTitleRes(StringRes.change_phone)
                mode = 1
                binding.etMobile.setText(phoneNum)
                binding.etMobile.setEnabled(false)
                binding.errorText.setText(getString(StringRes.change_phone))
                binding.submitButton.setText(getString(StringRes.change_phone))
                binding.etVerifyCode.requestFocus()
                // Focus and keyboard are requested with a 100 ms delay.
                KeyboardUtils.showKeyboardDelayed(binding.etVerifyCode, 100)
                return
            }
        }
        binding.etMobile.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.etMobile, 100)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setLayoutId(LayoutRes.fragment_phone_bind)
        // Registers the two view ids that onBindingClick handles.
        addClickIds(ResourceIds.btn_send_code, ResourceIds.btn_submit)
    }

    /**
     * Submit is enabled only when the phone has at least 11 characters and the code at least 4;
     * sending a code needs only the 11. For example, an 11-digit phone with a 3-digit code enables
     * send but not submit.
     */
    private class MobileInputWatcher(private val binding: FormBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val nameEnough = binding.etMobile.text.length >= 11
            val codeEnough = binding.etVerifyCode.text.length >= 4
            binding.submitButton.setEnabled(nameEnough && codeEnough)
            val canVerify = binding.etMobile.text.length >= 11
            binding.labelText.setEnabled(canVerify)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Updates only the submit button, so typing a code leaves the send button's countdown state
     * unchanged.
     */
    private class CodeInputWatcher(private val binding: FormBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val nameEnough = binding.etMobile.text.length >= 11
            val codeEnough = binding.etVerifyCode.text.length >= 4
            binding.submitButton.setEnabled(nameEnough && codeEnough)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Inner class, so it can call navigateBack on the fragment; the response body is ignored.
     */
    private inner class PhoneSaveCallback(private val phone: String) : Consumer<String> {
        override fun accept(ignored: String) {
            onPhoneSaved()
        }

        fun onPhoneSaved() {
            UserSession2.get().phoneNum = phone
            ToastUtils.showResToast(StringRes.bind_success)
            navigateBack()
        }
    }

    private object BindErrorCallback : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logError(error)
        }

        fun logError(error: Throwable) {
            ErrorHandler.handle(error)
        }
    }

    private object CountdownMapper : Function<String, ObservableSource<out Long>> {
        override fun apply(input: String): ObservableSource<out Long> {
            return startCountdown()
        }

        fun startCountdown(): ObservableSource<out Long> {
            ToastUtils.showResToast(StringRes.verify_code_sent)
            // Emits 0 to 60, the first at once and then one per second, and then completes; the
            // toast is shown once, when the mapping runs.
            return Observable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
        }
    }

    private class CountdownObserver(private val binding: FormBinding) : Consumer<Long> {
        override fun accept(ticks: Long) {
            updateCountdown(ticks)
        }

        fun updateCountdown(ticks: Long) {
            // Focus is moved to the code field on every tick.
            binding.etVerifyCode.requestFocus()
            binding.labelText.setEnabled(false)
            // Tick 0 shows "60s" and tick 60 shows "0s"; the next event is completion.
            val remaining = 60 - ticks
            binding.labelText.setText("${remaining}s")
        }
    }

    private object SendCodeErrorCallback : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            showErrorToast(error)
        }

        fun showErrorToast(error: Throwable) {
            ErrorHandler.handleWithFallback(error, StringRes.send_code_failed)
        }
    }

    /**
     * Mode 2 success: stores the new number in the session and goes back.
     */
    private inner class ChangePhoneSaveCallback(private val phone: String) : Consumer<String> {
        override fun accept(ignored: String) {
            onPhoneChanged()
        }

        fun onPhoneChanged() {
            UserSession2.get().phoneNum = phone
            ToastUtils.showResToast(StringRes.change_bind_success)
            navigateBack()
        }
    }

    private object ChangeBindErrorCallback : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logError(error)
        }

        fun logError(error: Throwable) {
            ErrorHandler.handle(error)
        }
    }

    /**
     * Error handler for the mode 1 verify step; the mode stays at 1, so the user can try again.
     */
    private object ChangeBindErrorCallback2 : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logError(error)
        }

        fun logError(error: Throwable) {
            ErrorHandler.handle(error)
        }
    }
}
