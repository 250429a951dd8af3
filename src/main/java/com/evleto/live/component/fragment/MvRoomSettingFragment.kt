/*
 * Shows a room's settings from an activity-scoped view model and uploads a new room head picture.
 * The bound views follow the view model's name, subtitle and tip. Clicks either pass a destination
 * id to clearFragmentResult or open the media picker capped at 800 by 800. A successful result
 * with request code 100 uploads the picked photo, and the returned URL is stored, sent over the
 * socket and shown.
 */
package com.evleto.live.component.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.R
import app.ui.base.BaseToolbarFragment
import app.databinding.PictureStatsBinding
import app.error.ErrorHandler
import app.navigation.clearFragmentResult
import app.navigation.getSelectedPhotos
import app.navigation.openMediaPicker
import io.reactivex.rxjava3.functions.Consumer
import app.net.ApiRequest
import app.media.QueryConfig
import app.rx.bindLifecycle
import app.socket.SocketManager
import app.device.ToastUtils
import app.viewmodel.FamilyManageViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MvRoomSettingFragment : BaseToolbarFragment<PictureStatsBinding>() {
    /**
     * Scoped to the activity, so fragments of the same activity share one FamilyManageViewModel,
     * including its name, subtitle, tip and roomId.
     */
    private val viewModel by activityViewModels<FamilyManageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.fragment_mv_room_setting)
    }

    override fun PictureStatsBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // Clicks on the bound views are routed to this fragment's onClick.
        clickListener = this@MvRoomSettingFragment

        viewModel.name.observe(viewLifecycleOwner) {
            ageText.text = it
        }

        viewModel.subtitle.observe(viewLifecycleOwner) {
            levelText.text = it
        }

        viewModel.tip.observe(viewLifecycleOwner) {
            // A null or blank tip leaves the current picture unchanged.
            if (!it.isNullOrBlank()) {
                picture.loadImage(it, 108)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
          R.id.room_name_item -> clearFragmentResult(R.id.room_name_fragment)
          R.id.room_manage_item -> clearFragmentResult(R.id.room_manage_fragment)
          R.id.room_subtitle_item -> clearFragmentResult(R.id.room_subtitle_fragment)
          R.id.room_head -> openMediaPicker(QueryConfig(maxWidth = 800, maxHeight = 800))
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than RESULT_OK, is ignored.
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Returns without uploading when no photo can be read from the result data.
                    val mediaItem = getSelectedPhotos(data) ?: return
                    // Upload the picked image as the room head and show it once the server returns its URL
                    ApiRequest.create("/Living/UploadMoreRoomHead")
                             .add("roomid", viewModel.roomId)
                             .addFile("picture", mediaItem.path)
                             .parse<String>(typeOf<String>().javaType)
                             .bindLifecycle(this).subscribe({
                                // While the view is active, setting tip also fires the observer
                                // from onBindingCreated, so the picture is loaded there as well as
                                // directly below.
                                viewModel.tip.setValue(it)
                                SocketManager.sendCover(viewModel.roomId, it)
                                binding.picture.loadImage(it, 108)
                                ToastUtils.show(R.string.upload_success)
                             }, ErrorConsumer)
                }
            }
        }
    }

    /**
     * Every upload error is reported through ErrorHandler with the upload_failed message.
     */
    private object ErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(it: Throwable) {
            ErrorHandler.handle(it, R.string.upload_failed)
        }
    }
}
