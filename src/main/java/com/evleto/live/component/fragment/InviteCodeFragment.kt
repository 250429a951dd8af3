/*
 * Collects an invite code, checks it with the server and, on success, opens a confirmation screen.
 * The submit button is enabled only while the input has text. A click on inviteSubmit sends a GET
 * to /room/CheckFamliyToken with the code as "key" and parses the reply as FamilyInfo3. The result
 * and the key are then passed to the confirmation destination and the keyboard is hidden. Request
 * failures go to ErrorLogger, which forwards them to ErrorHandler.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.EditButtonBinding
import app.device.KeyboardUtils
import app.error.ErrorHandler
import app.navigation.navigate
import app.res.R
import app.ui.base.BaseToolbarFragment
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.FamilyInfo3
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class InviteCodeFragment : BaseToolbarFragment<EditButtonBinding>() {
    /**
     * A single shared error consumer, so each request does not need its own lambda.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorHandler.handle(throwable)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindingClick(binding: EditButtonBinding, view: View) {
        if (view.id == R.id.inviteSubmit) {
            // The key is captured once here, so the value sent to the server and the one passed on
            // navigation always match.
            val key = binding.etCodeInput.text.toString()
            RxHttp.get("/room/CheckFamliyToken")
                .add("key", key)
                .toObservable<FamilyInfo3>(typeOf<FamilyInfo3>().javaType)
                .lifeOnMain(viewLifecycleOwner)
                .subscribe({
                    navigate(this, R.id.inviteCodeConfirm){
                        putParcelable("anchor", it)
                        putString("key", key)
                    }
                    KeyboardUtils.hideEditTextKeyboard(binding.etCodeInput)
                }, ErrorLogger)
        }
    }

    override fun onBindingCreated(binding: EditButtonBinding, savedInstanceState: Bundle?) {
        binding.etCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Reads the input's current text after every edit, so clearing the field disables
                // the button again.
                binding.submitButton.isEnabled = binding.etCodeInput.text.isNotEmpty()
            }
        })
        binding.etCodeInput.requestFocus()
        // Focus is requested first so that the keyboard, shown after a 50 ms delay, attaches to
        // this input.
        KeyboardUtils.showKeyboardDelayed(binding.etCodeInput, 50)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.fragment_invite_code)
        // inviteSubmit is registered here; onBindingClick acts only on that id.
        addClickIds(R.id.inviteSubmit)
    }
}
