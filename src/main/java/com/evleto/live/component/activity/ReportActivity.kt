package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import res.PageIds

class ReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on addNavHostFragment's defaults, unlike the screens that pass false.
        addNavHostFragment(PageIds.report)
    }
}
