/*
 * Opens the wallet page through the base activity after normal creation.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import res.Pages

class WalletActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        showPage(Pages.WALLET)
    }
}
