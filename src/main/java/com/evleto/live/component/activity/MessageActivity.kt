package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.live.ui2.ConversationListFragment

class MessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            replaceFragment(ConversationListFragment())
        }
    }
}
