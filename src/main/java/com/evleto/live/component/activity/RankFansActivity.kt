package com.evleto.live.component.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import com.evleto.live.model.UserSession2
import app.navigation.getLongExtraSafe
import app.res.ViewIds
import app.live.ui2.RankFragment2

class RankFansActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setSwipeBackEnabled(false)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(ViewIds.rankFansBackground)
        if (savedInstanceState == null) {
            // Without an "anchorId" extra, the ranking falls back to the signed-in user's idx. The
            // fragment is added only on a fresh start.
            replaceFragment(RankFragment2.newInstance(1, getLongExtraSafe(intent, "anchorId", UserSession2.get().idx)))
        }
    }
}
