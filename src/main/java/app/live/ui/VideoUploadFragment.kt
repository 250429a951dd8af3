/*
 * Offers two ways to answer a transfer, using the index, fromId and showVideo arguments. The
 * text_in_chat button sends the transfer over SocketManager at once with a final value of 0. The
 * voice_in_chat button first asks for camera and audio permission and sends with 1 only when
 * permission is granted. Each send closes the dialog; a denial leaves it open because it cannot be
 * cancelled.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.MaterialButtonBinding
import app.dialog.ClickableBindingDialogFragment
import app.media.PermissionHelper
import app.navigation.intArgument
import app.navigation.longArgument
import app.socket.SocketManager
import com.evleto.live.model.UserSession2

class VideoUploadFragment : ClickableBindingDialogFragment<MaterialButtonBinding>() {
    private val index by intArgument("index")
    private val fromId by longArgument("fromId")
    private val showVideo by intArgument("showVideo")
    private lateinit var permissionHelper: PermissionHelper

    private val permissionCallback = object : PermissionHelper.PermissionCallback() {
        override fun onGranted(requestCode: Int) {
            submitVideo()
        }
        // A denial does nothing, so the user can try again or pick the other button.
        override fun onDenied(requestCode: Int) {
        }
    }

    private fun requestPermission() {
        permissionHelper.requestCameraAndAudio(getString(R.string.perm_go_to_settings_uploading_video))
    }

    private fun initPermissionHelper() {
        permissionHelper = PermissionHelper(this, permissionCallback)
    }

    private fun submitVideo() {
        // The sender id is the idx of the current session.
        val myId = UserSession2.get().idx
        val socket = SocketManager.instance

        socket.sendTransfer(fromId, myId, index, showVideo, 1)
        onDismissDialog()
    }

    override fun onBindingCreated(binding: MaterialButtonBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        // Must run before any click, because requestPermission uses this lateinit helper.
        initPermissionHelper()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.voice_in_chat -> requestPermission()
            R.id.text_in_chat -> {
                val myId = UserSession2.get().idx
                val socket = SocketManager.instance
                socket.sendTransfer(fromId, myId, index, showVideo, 0)
                onDismissDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        parentLayoutId = R.layout.material_button
    }
}
