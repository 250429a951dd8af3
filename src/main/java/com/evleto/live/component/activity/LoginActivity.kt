/*
 * Hosts LoginFragment2 with swipe turned off and relays activity results to that fragment, which
 * it finds by its class name used as a tag.
 */
package com.evleto.live.component.activity

import android.content.Intent
import android.os.Bundle
import app.live.ui2.LoginFragment2
import app.ui.base.BaseActivity

class LoginActivity : BaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When no fragment carries this tag, the call returns early and the result is not
        // forwarded.
        val fragment = supportFragmentManager.findFragmentByTag(LoginFragment2::class.java.name) ?: return
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turned off before super.onCreate, so the setting is already in place while the base
        // class sets up.
        setSwipeEnabled(false)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            addFragment(LoginFragment2())
        }
    }
}
