package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.live.ui2.DynamicFragment

class MyDynamicActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresh launches only; recreation reuses the fragment the system restored.
        if (savedInstanceState == null) {
            replaceFragment(DynamicFragment())
        }
    }
}
