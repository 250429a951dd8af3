package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import app.R
import app.databinding.EditRoomNoticeFragmentBinding
import app.device.ToastUtils
import app.socket.SocketManager
import app.ui.base.BaseToolbarFragment
import app.viewmodel.FamilyManageViewModel

/**
 * The multi-person room's notice, from its settings page: saved, the room gets it (2179) and the settings page shows
 * it. An empty notice is refused.
 */
class EditRoomNoticeFragment : BaseToolbarFragment<EditRoomNoticeFragmentBinding>() {

    /** Shared with the settings page of the same activity, which shows the room's notice. */
    private val viewModel by activityViewModels<FamilyManageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.edit_room_notice_fragment)
        addClickIds(R.id.room_notice_save)
    }

    override fun onContentCreated(binding: EditRoomNoticeFragmentBinding, savedInstanceState: Bundle?) {
        val input = binding.root.findViewById<EditText>(R.id.room_notice_input)
        input.setText(viewModel.subtitle.value)
        input.setSelection(input.text.length)
    }

    override fun onBindingClick(binding: EditRoomNoticeFragmentBinding, view: View) {
        val text = binding.root.findViewById<EditText>(R.id.room_notice_input).text.toString().trim()
        if (text.isEmpty()) {
            ToastUtils.showResToast(R.string.roomTextEmpty)
            return
        }
        SocketManager.sendNotice(viewModel.roomId, text)
        viewModel.subtitle.value = text
        navigateBack()
    }
}
