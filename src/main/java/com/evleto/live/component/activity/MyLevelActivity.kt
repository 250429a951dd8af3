package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.live.ui2.UserLevelFragment

class MyLevelActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Swipe-back is off before super.onCreate; the fragment is added only on first creation.
        setSwipeBackEnabled(false)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(UserLevelFragment())
        }
    }
}
