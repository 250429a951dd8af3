package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.live.ui2.LoginFragment

class MobileLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation so the restored login fragment keeps its state.
        if (savedInstanceState == null) {
            replaceFragment(LoginFragment())
        }
    }
}
