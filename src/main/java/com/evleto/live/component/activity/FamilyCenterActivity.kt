/*
 * Opens the family center page after storing the familyId extra from the launching intent in the
 * FamilyRoomViewModel's userIdx.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.navigation.IntentNavigator
import app.res.PageRes
import app.viewmodel.FamilyRoomViewModel
import app.ui.base.BaseActivity

class FamilyCenterActivity : BaseActivity() {
    private val viewModel: FamilyRoomViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the id is already set when the base class runs; -1 is
        // the fallback when the extra is absent.
        viewModel.userIdx = IntentNavigator.getLongExtraSafe(intent, "familyId", -1L)
        super.onCreate(savedInstanceState)

        showPage(PageRes.familyCenter, false)
    }
}
