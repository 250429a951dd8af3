/*
 * Hosts ContactFragment and forwards the integer type extra from the launching intent as its type
 * argument, only on a fresh start.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.live.ui2.ContactFragment
import app.navigation.IntentNavigator
import app.ui.base.BaseActivity

class ContactActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment: Fragment = ContactFragment()
            val bundle = Bundle()
            // Passes 0 as the fallback value when the intent has no type extra.
            bundle.putInt("type", IntentNavigator.getIntExtraSafe(intent, "type", 0))
            fragment.arguments = bundle

            addFragment(fragment)
        }
    }
}
