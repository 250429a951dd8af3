package com.evleto.live.component.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.config.LanguageManager
import app.live.ui2.WebFragment
import app.ui.base.BaseActivity

open class WebActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val intent = getIntent()
        val webUrl = resolveWebUrl(intent)
        // resolveWebUrl runs on every creation so the orientation settings are reapplied, but the
        // fragment is added only once.
        if (bundle == null) {
            val newInstance = WebFragment()
            val args = Bundle().apply {
                putString("url", webUrl)
            }
            newInstance.arguments = args
            addFragment(newInstance)
        }
    }

    private fun resolveWebUrl(intent: Intent): String? {
        var webUrl = intent.getStringExtra("web_url")
        val uri = Uri.parse(webUrl)
        if (uri.getBooleanQueryParameter("need_language", false) && webUrl!!.startsWith("http")) {
            val newPath = "/" + LanguageManager.getLanguageCode() + uri.getPath()
            webUrl = uri.buildUpon().path(newPath).toString()
        }

        // Uses the original query; 1024 is FLAG_FULLSCREEN and 0 is landscape.
        if ("1" == uri.getQueryParameter("orientation")) {
            val window1 = getWindow()
            if (window1 != null) {
                window1.setFlags(1024, 1024)
            }
            setRequestedOrientation(0)
        }
        return webUrl
    }

}
