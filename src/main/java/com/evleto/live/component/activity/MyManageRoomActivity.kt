package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.live.ui2.OwnedRoomListFragment

class MyManageRoomActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created only on first launch; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(OwnedRoomListFragment())
        }
    }
}
