/*
 * Drives a phone login form in one of two modes, fixed in onCreate from the "loginType" intent
 * extra: 0 selects password login, and any other value, including the default 6, selects SMS code
 * login. onBindingCreated reads that flag to choose labels and visible groups, and it attaches
 * TextWatchers that enable the submit and send-code buttons by field length. onClick covers
 * leaving the screen, toggling password visibility, submitting, and requesting an SMS code with a
 * 60-second countdown. Submitting shows a loading dialog, which closes on a request error or when
 * EventBus2 delivers a UserInfo or PhoneAuthEvent. onCreate subscribes to those events, so it must
 * run before the mode-dependent setup.
 */
package app.live.ui2

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import app.config.EventBus2
import app.config.LoginManager
import app.config.ObserveInlineConsumer
import app.databinding.FormBinding2
import app.device.KeyboardUtils
import app.device.LoginRecorder
import app.device.ToastUtils
import app.error.ErrorHandler
import app.event.PhoneAuthEvent
import app.live.ui.LoadingDialog
import app.navigation.IntentNavigator
import app.net.ApiRequest
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import app.rx.bind
import app.socket.UserInfo
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.UserSession
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

@OptIn(ExperimentalStdlibApi::class)
class LoginFragment : BaseToolbarFragment<FormBinding2>() {
    /**
     * 是否是密码登录
     */
    private var passwordLogin = false
    /**
     * Holds the SMS countdown subscription. While it is null or already disposed, the send-code
     * label may be enabled again.
     */
    private var disposable: Disposable? = null
    /**
     * A single lazily created instance is reused for every submit. isShowingDialog prevents it
     * being shown twice.
     */
    private val captchaDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    @SuppressLint("NewApi")
    override fun onBindingCreated(binding: FormBinding2, savedInstanceState: Bundle?) {
        if (passwordLogin) {
            binding.labelFour.setText(StringRes.T6)
            binding.labelOne.text = "ID"
            binding.etMobile.setHint(StringRes.H6)
            binding.groupOne.visibility = View.VISIBLE
            binding.groupTwo.visibility = View.GONE
        } else {
            binding.labelFour.setText(StringRes.o9)
            binding.labelOne.text = "+86"
            binding.groupOne.visibility = View.GONE
            binding.groupTwo.visibility = View.VISIBLE
        }
        // The field starts masked. The toggle in onClick compares against the visible-password
        // value to decide which way to switch.
        binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.etMobile.requestFocus()
        // The 100 ms delay gives the just-focused field time to be laid out before the keyboard is
        // requested.
        KeyboardUtils.showKeyboardDelayed(binding.etMobile, 100)
        binding.etMobile.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // In password mode the mobile field holds an ID, so it needs at least 7
                    // characters and the password at least 6. In SMS mode the number must be
                    // exactly 11 characters and the code at least 4; for example, 10 characters
                    // keeps submit disabled.
                    if (passwordLogin) {
                        binding.submitButton.isEnabled =
                            binding.etMobile.text.length >= 7 && binding.etPassword.text.length >= 6
                    } else {
                        binding.submitButton.isEnabled =
                            binding.etMobile.text.length == 11 && binding.etVerifyCode.text.length >= 4
                        // Returns false while a countdown is running, so editing the number cannot
                        // re-enable sending mid-countdown.
                        binding.labelThree.isEnabled =
                            binding.etMobile.text.length == 11 && disposable?.isDisposed != false
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        // Only the second field of the active mode gets a watcher. The mobile field's watcher
        // above already handles both modes.
        if (passwordLogin) {
            binding.etPassword.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        binding.submitButton.isEnabled =
                            binding.etMobile.text.length >= 7 && binding.etPassword.text.length >= 6
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
        } else {
            binding.etVerifyCode.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        binding.submitButton.isEnabled =
                            binding.etMobile.text.length == 11 && binding.etVerifyCode.text.length >= 4
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideEditTextKeyboard(binding.etMobile)
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.j3 -> activity?.finish()
            ViewIds.s5 -> {
                // The visible state is set without TYPE_CLASS_TEXT, so this exact comparison
                // matches only the value that this branch's else side assigns.
                if (binding.etPassword.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    binding.iconImage.setImageResource(DrawableRes.Q1)
                    binding.etPassword.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    binding.iconImage.setImageResource(DrawableRes.R1)
                    binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                binding.etPassword.setSelection(binding.etPassword.text.length)
            }
            ViewIds.O -> {
                val phone = binding.etMobile.text.toString().trim()
                val password: String
                val smsCode: String
                if (passwordLogin) {
                    password = binding.etPassword.text.toString().trim()
                    smsCode = ""
                } else {
                    smsCode = binding.etVerifyCode.text.toString().trim()
                    password = ""
                }
                if (!captchaDialog.isShowingDialog) {
                    captchaDialog.showDialogInternal(childFragmentManager)
                }
                if (passwordLogin) {
                    // Password mode sends no request here. The dialog stays open until one of the
                    // EventBus2 events from onCreate closes it.
                    LoginManager.saveLogin(phone, password, 0)
                } else {
                    // A successful SMS login does not close the dialog itself. Only the error path
                    // calls closeCaptcha, and success relies on the event subscriptions.
                    ApiRequest.post("/coreApi/v1/Login/PhoneLogin")
                        .addParam("phoneNumber", phone)
                        .addParam("smsCode", smsCode)
                        .toObservable<UserSession>(typeOf<UserSession>().javaType)
                        .bind(this)
                        .subscribe({ it: UserSession ->
                            if (it.newUser) {
                                // Only accounts the server marks as new are recorded, keyed by
                                // their idx.
                                LoginRecorder.record(it.idx)
                            }
                            // Unlike password mode, the idx as text and the returned token are
                            // passed, with 6 in place of 0.
                            LoginManager.saveLogin(it.idx.toString(), it.token, 6)
                        }, { t: Throwable ->
                            closeCaptcha()
                            ErrorHandler.handle(t)
                        })
                }
            }
            ViewIds.rg -> {
                // Despite its name, this holds the untrimmed text of the mobile field, which is
                // sent as the phone number.
                val verifyCode = binding.etMobile.text.toString()
                // Stored so that the mobile field's watcher can check whether a countdown is still
                // running.
                disposable = ApiRequest.post("/coreApi/v1/Sms/SendSms")
                    .addParam("phoneNumber", verifyCode)
                    .addParam("templateType", 2)
                    .toObservable<String>(typeOf<String>().javaType)
                    .flatMap { _: String ->
                        ToastUtils.showResToast(StringRes.I0)
                        // The toast appears once, when the server answers. intervalRange then
                        // emits 0 through 60, the first at once and then one per second, so it
                        // lasts about 60 seconds.
                        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                    }
                    .bind(this)
                    .subscribe({ value: Long ->
                        binding.labelThree.isEnabled = false
                        // For example, value 15 shows "45s", and the last value, 60, shows "0s".
                        binding.labelThree.text = "${60 - value}s"
                    }, { t: Throwable ->
                        ErrorHandler.handle(t, StringRes.a8)
                    }, {
                        // Completion only follows a finished countdown. A failed send goes to the
                        // error handler and does not run this block.
                        binding.labelThree.isEnabled = true
                        binding.labelThree.setText(StringRes.K7)
                    })
            }
        }
    }

    private fun closeCaptcha() {
        captchaDialog.onDismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableStatusBarPadding()
        setLayoutId(LayoutRes.d3)
        addClickIds(ViewIds.rg, ViewIds.s5, ViewIds.O)
        // Both subscriptions deliver on the main thread, with errors not delayed and a buffer of
        // 256, because closeCaptcha touches the dialog.
        EventBus2.observe(UserInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .bind(this)
            .subscribe(ObserveInlineConsumer(Observer<UserInfo> {
                closeCaptcha()
            }))
        EventBus2.observe(PhoneAuthEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .bind(this)
            .subscribe(ObserveInlineConsumer(Observer<PhoneAuthEvent> {
                closeCaptcha()
            }))
        val intent = activity?.intent
        // A missing intent or a missing extra falls back to SMS mode, since only an explicit 0
        // selects password login.
        passwordLogin = intent != null && IntentNavigator.getIntExtraSafe(intent, "loginType", 6) == 0
    }
}
