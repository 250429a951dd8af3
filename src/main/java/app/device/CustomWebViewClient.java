/*
 * A WebViewClient that keeps web URLs inside the WebView and hands any other scheme to an external
 * activity. While pages load, it reads the menuType and orientation query parameters and passes
 * them to two empty hooks that a subclass can override.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    private final Context context;

    public CustomWebViewClient(Context context) {
        this.context = context;
    }

    public void onOrientationChanged(String orientation) {
    }

    public void onMenuTypeChanged(String menuType) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Uri uri = Uri.parse(url);
        String menuType = uri.getQueryParameter("menuType");
        // A missing or empty menuType is reported as "0", so the hook always receives a value.
        onMenuTypeChanged(TextUtils.isEmpty(menuType) ? "0" : menuType);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // getQueryParameter throws on opaque URIs such as mailto: ones, and the catch keeps that
        // from stopping the redirect handling. A missing orientation reaches the hook as null.
        try {
            Uri uri = Uri.parse(url);
            onOrientationChanged(uri.getQueryParameter("orientation"));
        } catch (Throwable e) {

        }
        if (url.startsWith("http")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With no activity for the scheme the fallback is tried. True is returned either way, so
        // the WebView never loads such a URL itself.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            openThirdPartyApp(url);
        } else {
            context.startActivity(intent);
        }
        return true;
    }


    /**
     * Only two known app schemes map to a web page; any other unresolved scheme is dropped without
     * action.
     */
    private void openThirdPartyApp(String scheme) {
        String website = "";
        if (scheme.startsWith("weixin://")) {
            website = "https://weixin.qq.com";
        } else if (scheme.startsWith("mqqwpa://")) {
            website = "https://im.qq.com";
        }
        if (TextUtils.isEmpty(website)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(website));
        context.startActivity(intent);
    }
}
