/*
 * Binds a LinearLayout holding three TextViews, a NestedScrollView and a FlowLayout. mapBindings
 * fills a six-slot array from the id table. The private constructor passes the five child views to
 * FlowScrollBinding and keeps the root itself. The dirty flag only tracks whether the first rebind
 * has run, because executeBindings sets nothing on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class FlowScrollBinding2 extends FlowScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are the array indexes that the constructor casts from. Five ids plus the root
     * at slot 0 make the size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.detail_text, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.flow_layout, 5);
    }
    // views
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public FlowScrollBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlowScrollBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is that of the parent's parameters: the FlowLayout from slot 5 goes
        // first, then the scroll view from slot 4, then the three TextViews from slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.FlowLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty bit before any caller can query it, so a new binding always reports a
        // pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock because invalidateAll and executeBindings change the
            // flag from other call paths.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
