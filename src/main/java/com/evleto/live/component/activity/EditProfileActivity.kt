/*
 * Opens the page PageRes.editProfile through the base class's showPage, with false as the second
 * argument.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import app.res.PageRes
import app.ui.base.BaseActivity

class EditProfileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(PageRes.editProfile, false)
    }
}
