package app.databinding;

/**
 * Base for a page that shows a web view under a progress line.
 */
public abstract class BaseWebViewBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View progressView;
    public final com.evleto.live.component.view.AppWebView webView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.LoadingImageView loadingView;

    protected BaseWebViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View progressView
        , com.evleto.live.component.view.AppWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.webView = webView;
        this.loadingView = _root.findViewById(R.id.loadingView);
    }
}
