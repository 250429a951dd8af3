package com.evleto.live.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The app's WebView for H5 pages and games.
 */
class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Width / height; 0 or less keeps the height the layout gives.
     */
    private var aspectRatio = 0f

    /**
     * Turns on what the H5 pages need: JavaScript, DOM storage, wide viewport fitted to the screen,
     * media without a gesture and mixed http images and media (no scripts or frames) on https pages.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun setupWebView() = initWebView()

    /**
     * Exposes bridge to the page's JavaScript as window.[JS_BRIDGE_NAME].
     */
    @SuppressLint("JavascriptInterface")
    fun addJsBridge(bridge: Any) {
        addJavascriptInterface(bridge, JS_BRIDGE_NAME)
    }

    /**
     * Makes the view's height its width divided by aspectRatio; 0 or less (full screen is -1)
     * gives the layout's height back.
     */
    fun applyAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width / aspectRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        const val JS_BRIDGE_NAME = "android"
    }
}
