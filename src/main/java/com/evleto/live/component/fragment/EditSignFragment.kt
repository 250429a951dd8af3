/*
 * Lets the user edit their personal signature. The field is prefilled from the session and shows a
 * live counter against 30. On Save, a signature that is empty after trimming is rejected with a
 * toast. Otherwise the text is sent over the socket and the screen pops back.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.UserSession
import app.databinding.EditSignBinding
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
 * Fragment for editing personal signature
 */
class EditSignFragment : BaseToolbarFragment<EditSignBinding>() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.EDIT_MENU, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.SAVE) {
            val trimmed = binding.editText.text.toString().trim()

            // Comparing the trimmed text to "" rejects input made only of whitespace.
            if ("" == trimmed) {
                ToastUtils.showResToast(StringRes.SIGN_EMPTY)
                return true
            }

            KeyboardUtils.hideEditTextKeyboard(binding.editText)
            // The untrimmed text is sent, so surrounding spaces are kept; trimming is used only
            // for the emptiness check.
            SocketManager.instance.sendSignature(binding.editText.text.toString())
            NavigationUtils.forFragment(this).popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBindingCreated(binding: EditSignBinding, savedInstanceState: Bundle?) {
        binding.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // The counter only reports the length against 30 and does not cap input here.
                binding.countText.text = "${s.length}/30"
            }
        })

        // The watcher is already attached, so setting the stored signature updates the counter
        // straight away.
        binding.editText.setText(UserSession.get().sign)
        binding.editText.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.editText, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id is set in onCreate, before the view is created.
        setLayoutId(LayoutRes.EDIT_SIGN)
    }

}
