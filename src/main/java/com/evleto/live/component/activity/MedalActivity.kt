package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import com.evleto.live.model.UserSession2
import app.navigation.getLongExtraSafe
import res.PageIds
import app.res.ResourceIds
import app.res.ViewIds

class MedalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so it is in place before the base setup runs.
        setSwipeBackEnabled(false)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(ViewIds.medalBackground)
        val userId = getLongExtraSafe(intent, "userId", UserSession2.get().idx)
        // With no "userId" extra the id falls back to the session idx, so flag is 0. Any other id
        // selects otherUserMedalPage.
        val flag = if (userId == UserSession2.get().idx) 0 else ResourceIds.otherUserMedalPage
        addNavHostFragment(PageIds.medal, false, flag) {
            putLong("userId", userId)
        }
    }
}
