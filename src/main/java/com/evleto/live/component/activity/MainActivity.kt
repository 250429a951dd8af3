/*
 * Shows the main tabs screen and records any launch link with AdLinkRouter, both only on a fresh
 * start. Back presses never finish this activity: they either warn or send the whole task to the
 * background.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import app.config.AdLinkRouter
import app.ui.base.BaseActivity
import app.res.StringRes
import app.live.ui2.MainTabsFragment
import app.device.ClickThrottle
import app.device.ToastUtils

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance already has its fragment back, and its link was recorded on the
        // first start, so both steps are skipped then.
        if (savedInstanceState == null) {
            replaceFragment(MainTabsFragment())
            // A link the app was opened with (LoginManager.handleSplashIntent) opens once the tabs are up.
            intent.data?.let { AdLinkRouter.setAdLink(it) }
        }
    }

    override fun onBackPressed() {
        // The first press shows the toast. A press that ClickThrottle reports as a double click
        // moves the task back instead.
        if (ClickThrottle.isDoubleClick()) {
            moveTaskToBack(true)
        } else {
            ToastUtils.showResToast(StringRes.pressAgainToExit)
        }
    }
}
