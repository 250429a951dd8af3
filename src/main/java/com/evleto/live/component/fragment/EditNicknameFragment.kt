/*
 * Lets the user edit their nickname. The field is prefilled from the session and shows a live
 * length counter. On Save, the trimmed text is checked and sent over the socket, then the screen
 * pops back. A rejected name shows a toast and keeps the screen open.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.UserSession
import app.databinding.EditTextBinding
import app.device.KeyboardUtils
import app.device.ToastUtils
import app.navigation.NavigationUtils
import app.res.LayoutRes
import res.MenuRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import com.evleto.live.component.view.TextWatcherAdapter

/**
 * Fragment for editing nickname
 */
class EditNicknameFragment : BaseToolbarFragment<EditTextBinding>() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.EDIT_MENU, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.SAVE) {
            // Trimming first means a name made only of spaces counts as blank.
            val trimmed = binding.editText.text.toString().trim()

            if (trimmed.isBlank()) {
                ToastUtils.showResToast(StringRes.NICKNAME_EMPTY)
                // Returning true consumes the Save click, so nothing is sent and the screen stays.
                return true
            }

            // Check for bidirectional override characters (RLO / LRO)
            val containsRlo = trimmed.toCharArray().any {
                it == '\u202E' || it == '\u202D'
            }

            if (containsRlo) {
                ToastUtils.showResToast(StringRes.NICKNAME_INVALID)
                return true
            }

            KeyboardUtils.hideEditTextKeyboard(binding.editText)
            // Re-reads and trims the field, which gives the same value that passed the checks
            // above.
            SocketManager.instance.sendSignatureShort(
                binding.editText.text.toString().trim()
            )
            // The screen closes right after sending, without waiting for any reply.
            NavigationUtils.forFragment(this).popBackStack()
        }
        // A successful Save also reaches this line, so it returns the superclass result rather
        // than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onBindingCreated(binding: EditTextBinding, savedInstanceState: Bundle?) {
        binding.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // The counter only reports the length against 15; this code does not cap the input
                // itself.
                binding.hintText.text = "${s.length}/15"
            }
        })

        // setText fires the watcher added above, so the counter shows the initial length; this
        // works only because the watcher is added first.
        binding.editText.setText(UserSession.get().nickname)
        binding.editText.requestFocus()
        // The keyboard opens after a 100 ms delay, not at the moment of requestFocus.
        KeyboardUtils.showKeyboardDelayed(this.binding.editText, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.EDIT_NICKNAME)
    }

}
