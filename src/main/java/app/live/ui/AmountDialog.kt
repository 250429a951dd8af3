/*
 * Reads a whole number, multiplies it by 10000 and, if the result is between 50000 and 1000000,
 * sends it through SocketManager.sendRoomStatus and dismisses. Otherwise it shows a toast and the
 * dialog stays open. Two other click ids either open a CloseFragment on top or dismiss the dialog.
 */
package app.live.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import app.R
import app.dialog.BindingDialogFragment
import app.databinding.InputDialogBinding
import app.device.ToastUtils
import app.navigation.applyBottomInsetPaddingOffset
import app.socket.SocketManager

class AmountDialog : BindingDialogFragment<InputDialogBinding>() {
    override fun InputDialogBinding.onBindingClick(v: View) {
        when (v.id) {
            R.id.v6 -> {
                CloseFragment().showDialog(childFragmentManager)
            }

            R.id.`B` -> {
                onDismissDialog()
            }

            R.id.`Y` -> {
                if (inputField.text.toString().isBlank()) {
                    ToastUtils.showResToast(R.string.G6)
                    return
                }
                // The entered value is in units of 10000
                val amount: Int = inputField.text.toString().toIntOrNull()
                    ?.takeIf { it in 0..Int.MAX_VALUE / 10000 }?.times(10000) ?: -1

                // Example: typing 5 gives 50000 and passes, and 101 gives 1010000 and fails, so
                // only 5 through 100 are sent. Unparseable, negative or too-large input becomes -1
                // and also fails here.
                if (amount < 50000 || amount > 1000000) {
                    ToastUtils.showResToast(R.string.G6)
                    return
                }

                SocketManager.sendRoomStatus(amount)
                onDismissDialog()
            }
        }
    }

    override fun InputDialogBinding.onBindingViewCreated(savedInstanceState: Bundle?) {
        applyBottomInsetPaddingOffset(rootLayout)
        titleText.text = Html.fromHtml(getString(R.string.x7))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.H4
        addClickIds(R.id.v6, R.id.`B`, R.id.`Y`)
    }
}
