/*
 * Hosts GuardListFragment and passes it the userId extra from the launching intent as a Long
 * argument, only on a fresh start.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.live.ui2.GuardListFragment
import app.navigation.IntentNavigator
import app.ui.base.BaseActivity

class GuardListActivity : BaseActivity() {
    /**
     * Read lazily on first access, once the intent is available; 0 is the fallback when the intent
     * has no userId extra.
     */
    private val userId: Long by lazy {
        IntentNavigator.getLongExtraSafe(intent, "userId", 0L)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val fragment: Fragment = GuardListFragment()
            val bundle = Bundle()
            bundle.putLong("userId", userId)
            fragment.arguments = bundle
            addFragment(fragment)
        }

    }
}
