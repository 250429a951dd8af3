package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.navigation.getIntExtraSafe
import res.PageIds
import app.res.ResourceIds

class MyLiveActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = getIntExtraSafe(intent, "type", 0)
        // A type of 1 selects myLiveAlternatePage. Any other value, or no extra (which reads as
        // 0), passes 0.
        addNavHostFragment(PageIds.myLive, false, if (type == 1) ResourceIds.myLiveAlternatePage else 0)
    }
}
