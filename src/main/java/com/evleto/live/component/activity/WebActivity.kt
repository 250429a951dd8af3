/*
 * Shows a web page in a WebFragment using the URL from the "web_url" extra. A need_language query
 * flag prefixes the path with the current language code. orientation=1 switches to fullscreen
 * landscape.
 */
package com.evleto.live.component.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import app.config.LanguageManager
import app.live.ui2.WebFragment
import app.ui.base.BaseActivity

open class WebActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val intent = getIntent()
        val webUrl = resolveWebUrl(intent)
        // The fragment is added only on first creation; after recreation, the fragment manager
        // restores the existing one.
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

        // Uses the original query.
        if ("1" == uri.getQueryParameter("orientation")) {
            val window1 = getWindow()
            if (window1 != null) {
                window1.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // Landscape is requested only when the orientation parameter is exactly "1"; any other
            // value leaves the orientation unchanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
        return webUrl
    }

}
