package com.evleto.live.component.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.ui.base.BaseActivity
import app.live.ui2.TabFragment

class RankListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate on every creation, to an opaque solid color.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#2AFF97")))
        if (savedInstanceState == null) {
            replaceFragment(TabFragment())
        }
    }
}
