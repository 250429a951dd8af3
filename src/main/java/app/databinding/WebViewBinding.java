/*
 * Abstract binding holding one AppWebView. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores the web view in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AppWebView;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppWebView webView;

    @SuppressWarnings("unchecked")
    protected WebViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                             int _localFieldCount, @NonNull AppWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
