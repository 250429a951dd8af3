package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.live.ui2.SearchFragment

class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(SearchFragment())
        }
    }
}
