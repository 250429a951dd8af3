/*
 * Family center screen that shows a family's avatar, name, online/total member count and member
 * list from a FamilyRoomViewModel shared with the host activity. Whether the viewer owns the
 * family decides several things: whether the manage panel shows, how the member list adapter
 * behaves, whether tapping the avatar does anything, and what tapping a member opens. The owner
 * changes the avatar in steps. Tapping it opens an options dialog, one option opens the media
 * picker, and the picked photo comes back through onActivityResult. It is then uploaded through
 * the view model and shown from the local file once the upload succeeds.
 */
package com.evleto.live.component.fragment

import album.ui.ImageViewerDialog
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.adapter.UserListAdapter
import io.reactivex.rxjava3.functions.Consumer
import app.databinding.FamilyCenterBinding
import app.device.ToastUtils
import app.error.ErrorHandler
import app.adapter.ItemClickListener
import app.live.ui.FamilyTokenFragment
import app.media.MediaItem
import app.media.QueryConfig
import app.navigation.IntentNavigator
import app.navigation.navigate
import app.res.LayoutIds
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import app.viewmodel.FamilyRoomViewModel
import com.evleto.live.model.UserProfile7 as UserProfile
import com.evleto.live.model.UserSession
import java.io.File
import java.util.ArrayList

/**
 * 家族中心
 */
class FamilyCenterFragment : BaseToolbarFragment<FamilyCenterBinding>(), ItemClickListener<UserProfile> {

    private val viewModel: FamilyRoomViewModel by activityViewModels()
    /**
     * Computed once, on first access, by comparing the view model's userIdx with the signed-in
     * user; later changes to userIdx are not picked up.
     */
    private val isOwner by lazy {
        viewModel.userIdx == UserSession.get().idx
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableStatusBarPadding()
        enableLightToolbar()
        setTitleRes(StringRes.familyCenter)
        setLayoutId(LayoutRes.fragmentFamilyCenter)

        // These ids are the ones onClick handles.
        addClickIds(ResourceIds.familyAvatar, ResourceIds.familyToken)
        addClickIds(ResourceIds.inviteCodeEntry, ResourceIds.recommendFamilyEntry)
    }

    override fun FamilyCenterBinding.bindView(state: Bundle?) {
        manageLayout.visibility = if (isOwner) View.VISIBLE else View.GONE
        // A user in no family (family id 0) is offered joining one and the recommended families.
        joinLayout.visibility = if (viewModel.userIdx > 0) View.GONE else View.VISIBLE
        viewModel.roomInfo.observe(viewLifecycleOwner) { data ->
            avatarView.loadImage(data.familyInfo.familyImg, 60)
            nameText.text = data.familyInfo.familyName
            // For example, 3 online out of 20 members shows as "3/20".
            memberCountText.text = data.onlineCount.toString() + "/" + data.allCount
        }

        // A new adapter is built for each emission and given isOwner, which changes how the list
        // behaves for the owner.
        viewModel.familyMembers.observe(viewLifecycleOwner) { list ->
            val adapter = UserListAdapter(list!!, isOwner)
            adapter.setItemClickListener(this@FamilyCenterFragment)
            recyclerView.adapter = adapter
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.familyToken -> FamilyTokenFragment().showDialog(childFragmentManager)
            ResourceIds.inviteCodeEntry -> navigate(this, ResourceIds.inviteCodeFragment)
            ResourceIds.recommendFamilyEntry -> navigate(this, ResourceIds.recommendFamilyFragment)
            // Non-owners tapping the avatar get no response.
            ResourceIds.familyAvatar -> {
                if (isOwner) {
                    showAvatarOptions()
                }
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: UserProfile, position: Int) {
        // The owner or a super manager opens the member's anchor live data; everyone else gets the
        // user center, through the "IfValid" variant.
        if (isOwner || UserSession.get().isSuperManager) {
            IntentNavigator.openAnchorLiveData(this, item.idx)
        } else {
            IntentNavigator.openUserCenterIfValid(this, item.idx)
        }
    }

    private fun showAvatarOptions() {
        // The array order matters: index 0 views the current image and index 1 picks a new one.
        val items = resources.getStringArray(LayoutIds.avatarOptions)
        AlertDialog.Builder(requireContext()).setItems(items) { _: DialogInterface?, which: Int ->
            when (which) {
                0 -> {
                    val familyImg: String? = viewModel.roomInfo.value?.familyInfo?.familyImg
                    // The viewer opens only when the family already has an image URL; otherwise
                    // option 0 does nothing.
                    if (!familyImg.isNullOrEmpty()) {
                        val items = ArrayList<MediaItem>()
                        items.add(MediaItem(familyImg))
                        ImageViewerDialog.newInstance(items, null, 0, 1)
                            .show(childFragmentManager, "")
                    }
                }
                1 -> IntentNavigator.openMediaPicker(this, QueryConfig(800, 800))
            }
        }.show()
    }

    /**
     * Upload success goes to ImageUploadCallback and failure to ErrorLogger; the subscription is
     * the function's return value.
     */
    private fun uploadAvatar(file: File) = viewModel.uploadFamilyHead(file)
        .subscribe(ImageUploadCallback(binding, file), ErrorLogger)

    /**
     * Nested class that holds only the binding and the picked file, not the fragment, and it
     * ignores the string the upload returns.
     */
    private class ImageUploadCallback(private val binding: FamilyCenterBinding, private val file: File) : Consumer<String> {

        override fun accept(data: String) {
            binding.avatarView.loadImage("file://" + file.absoluteFile, 60)
            ToastUtils.showResToast(StringRes.uploadSuccess)
        }
    }

    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            // Every upload error is reported with the uploadFailed message.
            ErrorHandler.handle(error, StringRes.uploadFailed)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK starts an upload; when no photo comes back, the
        // method returns quietly.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val photo = IntentNavigator.getSelectedPhotos(data) ?: return
            uploadAvatar(File(photo.path))
        }
    }
}
