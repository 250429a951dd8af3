/*
 * Hosts TabsFragment, added once on first creation; on recreation the fragment manager's restored
 * instance is used instead.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import app.live.ui2.TabsFragment
import app.ui.base.BaseActivity

class GuardActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            addFragment(TabsFragment())
        }
    }
}
