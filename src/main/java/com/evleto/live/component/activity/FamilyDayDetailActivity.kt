/*
 * Hosts RankListFragment, adding it only on a fresh start; the companion object is empty and holds
 * no members.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import app.live.ui2.RankListFragment
import app.ui.base.BaseActivity

class FamilyDayDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            addFragment(RankListFragment())
        }
    }

    companion object {

    }
}
