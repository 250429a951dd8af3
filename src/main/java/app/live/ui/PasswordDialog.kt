/*
 * Collects a numeric password and hands it to a `Listener` as an `Int`. `iswx`, set through
 * `setTicketMode`, picks between two layouts and changes how close and confirm behave. It must be
 * set before the binding is created, because the text and visibility are chosen then. In `iswx`
 * mode a valid entry closes the dialog. Otherwise the dialog stays open so the caller can react,
 * for example through `showError`.
 */
package app.live.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.dialog.ClickableBindingDialogFragment
import app.device.ToastUtils
import app.databinding.InputActionBinding
import app.event.StatusEvent
import app.res.ResourceIds
import app.res.LayoutRes
import app.res.StringRes
import app.socket.sendMessage

class PasswordDialog : ClickableBindingDialogFragment<InputActionBinding>() {

    private var listener: Listener? = null
    private var iswx = false

    fun setTicketMode(ticketMode: Boolean) {
        this.iswx = ticketMode
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Touches `binding`, so call it only after the view exists.
     */
    fun showError() {
        binding.secondText.setText(StringRes.passwordError)
        binding.secondText.visibility = View.VISIBLE
    }

    override fun InputActionBinding.onBindingCreated(savedInstanceState: Bundle?) {
        clickListener = this@PasswordDialog
        firstText.visibility = if (iswx) View.GONE else View.VISIBLE
        if (iswx) {
            thirdText.text = getString(StringRes.passwordTitle)
            secondText.text = getString(StringRes.passwordHint)
            // Shows the hint in a fixed blue instead of the layout's color.
            secondText.setTextColor(Color.parseColor("#2782E2"))
            secondText.visibility = View.VISIBLE
            firstText.visibility = View.GONE
        } else {
            secondText.visibility = View.GONE
            firstText.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.closeButton -> {
                // Only the non-`iswx` mode posts status event 3003 on close; both modes dismiss.
                if (!iswx) {
                    sendMessage(
                        3003, StatusEvent()
                    )
                }
                dismissDialog()
            }

            ResourceIds.confirmButton -> {
                val password = binding.editText.text
                // Empty or whitespace-only input is ignored without a message.
                if (password == null || password.isBlank()) return
                val psw: String = password.toString()
                // Checked before parsing, so "0123" shows `leadingZeroError` instead of being read
                // as 123.
                if (psw.startsWith("0")) {
                    ToastUtils.showToast(getString(StringRes.leadingZeroError))
                    return
                }
                // -1 stays as the failure marker when `toInt` throws. For example, "12a" or
                // "99999999999" (beyond `Int` range) both leave -1 and show `invalidNumberError`.
                var value = -1
                try {
                    value = password.toString().toInt()
                } catch (ignored: Exception) {

                }
                if (value == -1) {
                    ToastUtils.showToast(getString(StringRes.invalidNumberError))
                    return
                }
                // With no listener set, the parsed value is dropped.
                listener?.onPasswordEntered(value)
                if (iswx) {
                    dismissDialog()
                }
            }

            ResourceIds.forgetButton -> {
                // Only notifies the listener; the dialog is not dismissed here.
                listener?.onCancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setLayoutId(LayoutRes.layoutPasswordDialog)
    }

    interface Listener {
        fun onPasswordEntered(password: Int)
        fun onCancel()
    }
}
