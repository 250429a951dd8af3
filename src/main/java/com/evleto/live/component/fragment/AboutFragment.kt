/*
 * Shows the about screen. The binding routes clicks back to this fragment, which opens the page
 * that matches the tapped view's id through IntentNavigator. The fourth text shows a fixed version
 * label.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import app.ui.base.BaseToolbarFragment
import app.databinding.FourTextClickBinding
import app.device.ImageUrls
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.res.ResourceIds

class AboutFragment : BaseToolbarFragment<FourTextClickBinding>() {
    /**
     * Any id other than the three listed is ignored. Each URL is ImageUrls.baseUrl followed by a
     * fixed path.
     */
    override fun onClick(v: View) {
        if (v.id == ResourceIds.userAgreement) {
            IntentNavigator.openWebUrlFromFragment(this, ImageUrls.baseUrl + "/about/user-agreement")
        } else if (v.id == ResourceIds.anchorAgreement) {
            IntentNavigator.openWebUrlFromFragment(this, ImageUrls.baseUrl + "/about/anchor-agreement")
        } else if (v.id == ResourceIds.privacy) {
            IntentNavigator.openWebUrlFromFragment(this, ImageUrls.baseUrl + "/about/privacy")
        }
    }

    override fun FourTextClickBinding.onBindingCreated(savedInstanceState: Bundle?) {
        clickListener = this@AboutFragment
        fourthText.text = "V1.0.0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id is set in onCreate, so it is in place before the fragment's view is
        // created.
        layoutId = LayoutRes.fragmentAbout
    }
}
