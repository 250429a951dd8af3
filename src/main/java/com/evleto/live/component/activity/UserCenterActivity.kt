/*
 * Opens the profile screen for the user whose id arrives in the "userId" extra; -1 is used when
 * that extra is absent.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.live.ui2.ProfileFragment
import app.navigation.IntentNavigator
import app.viewmodel.UserProfileVM
import app.ui.base.BaseActivity

class UserCenterActivity : BaseActivity() {

    private val viewModel by viewModels<UserProfileVM>()

    override fun onCreate(bundle: Bundle?) {
        // The id is placed on the view model before super.onCreate, which happens before the
        // profile fragment is added.
        viewModel.userId = IntentNavigator.getLongExtraSafe(getIntent(), "userId", -1L)
        super.onCreate(bundle)
        if (bundle == null) {
            addFragment(ProfileFragment())
        }
    }

}
