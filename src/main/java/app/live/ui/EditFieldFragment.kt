/*
 * Edits one title picked by an index. The dialog opens with the passed title filled in, the cursor
 * at its end and the keyboard shown. A tb click sends the trimmed text and the index through
 * SocketManager.instance.updateTitle, then dismisses. newInstance stores the index and title in
 * the arguments that the two delegated properties read back.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.R
import app.dialog.BindingDialogFragment
import app.databinding.EditTextBinding4
import app.device.KeyboardUtils
import app.device.ToastUtils
import app.navigation.argument
import app.navigation.intArgument
import app.socket.SocketManager

class EditFieldFragment : BindingDialogFragment<EditTextBinding4>() {
    companion object {
        fun newInstance(index: Int, title: String?): EditFieldFragment {
            return EditFieldFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("title", title)
                }
            }
        }
    }

    private val index: Int by intArgument("index")
    private val title: String? by argument("title", null)

    override fun EditTextBinding4.onBindingViewCreated(savedInstanceState: Bundle?) {
        clickHandler = this@EditFieldFragment

        inputEdit.setText(title)

        // A null title leaves the field empty, so the cursor goes to 0.
        inputEdit.setSelection(title?.length ?: 0)

        inputEdit.requestFocus()
        KeyboardUtils.showKeyboardDelayed(inputEdit, 100)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tb -> {
                val newTitle = binding.inputEdit.text.toString().trim()
                // The text is trimmed first, so whitespace-only input counts as blank: a toast is
                // shown and the dialog stays open.
                if (newTitle.isBlank()) {
                    ToastUtils.showResToast(R.string.v5)
                    return
                }
                SocketManager.instance.updateTitle(index, newTitle)
                onDismissDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.C3
    }
}
