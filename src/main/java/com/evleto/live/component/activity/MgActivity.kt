package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import res.PageIds

class MgActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, with no saved-state check.
        addNavHostFragment(PageIds.mg, false)
    }
}
