package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import app.R
import app.databinding.EditRoomNameFragmentBinding
import app.device.ToastUtils
import app.socket.SocketManager
import app.ui.base.BaseToolbarFragment
import app.viewmodel.FamilyManageViewModel

/**
 * The multi-person room's name, from its settings page: saved, the room gets it (2195) and the settings page shows
 * it. An empty name is refused.
 */
class EditRoomNameFragment : BaseToolbarFragment<EditRoomNameFragmentBinding>() {

    /** Shared with the settings page of the same activity, which shows the room's name. */
    private val viewModel by activityViewModels<FamilyManageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.edit_room_name_fragment)
        addClickIds(R.id.room_name_save)
    }

    override fun onContentCreated(binding: EditRoomNameFragmentBinding, savedInstanceState: Bundle?) {
        val input = binding.root.findViewById<EditText>(R.id.room_name_input)
        input.setText(viewModel.name.value)
        input.setSelection(input.text.length)
    }

    override fun onBindingClick(binding: EditRoomNameFragmentBinding, view: View) {
        val text = binding.root.findViewById<EditText>(R.id.room_name_input).text.toString().trim()
        if (text.isEmpty()) {
            ToastUtils.showResToast(R.string.roomTextEmpty)
            return
        }
        SocketManager.sendRoomName(viewModel.roomId, text)
        viewModel.name.value = text
        navigateBack()
    }
}
