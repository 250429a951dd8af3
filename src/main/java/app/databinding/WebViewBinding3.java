/*
 * Binds a layout with a ConstraintLayout root and no binding expressions, passing the two mapped
 * views in slots 2 and 1 to BaseWebViewBinding. Its flags only record whether a pass is due.
 * invalidateAll sets bit 1, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.AppWebView;

public class WebViewBinding3 extends BaseWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which lets hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the three-slot array that mapBindings fills. Slot 0 is the root, which
        // is kept in mRootLayout.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.line_view, 2);
    }

    private WebViewBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass takes slot 2 before slot 1, so the argument order follows its
        // constructor, not the slot numbers.
        super(component, root, 0, (View) bindings[2], (AppWebView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The constructor's -1 lasts only until this call replaces it with 1.
        invalidateAll();
    }

    public WebViewBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
}
