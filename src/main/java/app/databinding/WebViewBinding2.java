/*
 * Concrete binding for a layout with one bound view, an AppWebView: it maps the root's views,
 * hands the web view to WebViewBinding, and tracks pending work in dirtyFlags, which invalidateAll
 * sets and executeBindings clears without updating any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WebViewBinding2 extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot with null includes and id map, and slot 0 becomes the
        // AppWebView argument; a view of any other type there fails the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AppWebView) bindings[0]
            );
        this.webView.setTag(null);


        setRootTag(root);
        // The dirtyFlags initializer runs when the super call returns, so by this point it holds
        // -1, and invalidateAll replaces that with 1 before asking for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // non-zero while a rebind is pending
    private  long dirtyFlags = -1L;
}
