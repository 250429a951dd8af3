package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.navigation.getIntExtraSafe
import res.PageIds
import app.res.ResourceIds

class SettingActivity : BaseActivity() {

    /**
     * The extra is read once on first access and defaults to 0 when it is missing.
     */
    private val type by lazy {
        getIntExtraSafe(intent, "type", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only type 1 passes settingAlternatePage. Every other value uses the default overload.
        if (type == 1) {
            addNavHostFragment(PageIds.setting, false, ResourceIds.settingAlternatePage)
        } else {
            addNavHostFragment(PageIds.setting, false)
        }
    }
}
