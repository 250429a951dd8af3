/*
 * Hosts the add-user screen: on a fresh start it builds AddUserFragment, copies the integer
 * labelId extra into its arguments and adds it.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evleto.live.component.fragment.AddUserFragment
import app.navigation.IntentNavigator
import app.ui.base.BaseActivity

class AddUserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment: Fragment = AddUserFragment()
            val bundle = Bundle()
            // Passes 0 as the fallback value when the intent has no labelId extra.
            bundle.putInt("labelId", IntentNavigator.getIntExtraSafe(intent, "labelId", 0))
            fragment.arguments = bundle
            addFragment(fragment)
        }
    }
}
