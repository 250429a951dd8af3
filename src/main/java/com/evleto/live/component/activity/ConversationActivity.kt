/*
 * Hosts ChatFragment2, adding it only when there is no saved state, since on recreation the
 * fragment manager restores it.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import app.live.ui2.ChatFragment2
import app.ui.base.BaseActivity

class ConversationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            addFragment(ChatFragment2())
        }
    }
}
