package com.evleto.live.component.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import app.navigation.getLongExtraSafe
import res.PageIds
import app.viewmodel.FamilyManageViewModel

class MvRoomSettingActivity : BaseActivity() {

    private val viewModel by viewModels<FamilyManageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model outlives recreation, so a nonzero roomId means it is already filled. For
        // example, roomId 42 stays 42 after rotation and the intent is not read again. This runs
        // before super.onCreate, so the data is in place before the page is built.
        if (viewModel.roomId == 0L) {
            viewModel.roomId = getLongExtraSafe(intent, "roomId", 0L)
            // A missing string extra becomes an empty string. A missing roomId stays 0, so the
            // next onCreate fills the view model again.
            viewModel.name.value = intent.getStringExtra("roomName").orEmpty()
            viewModel.subtitle.value = intent.getStringExtra("roomNotice").orEmpty()
            viewModel.tip.value = intent.getStringExtra("roomCover").orEmpty()
        }
        super.onCreate(savedInstanceState)
        addNavHostFragment(PageIds.mvRoomSetting, false)
    }
}
