/*
 * Hands a click listener to one view of the reply dialog layout. Setting the listener or
 * invalidating raises a dirty bit; the next executeBindings pass takes and clears the bits under
 * the object lock and applies the listener if either bit was up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the u0 layout for ReplyDialogBinding. Every view is found by its binding tag; the send
 * button (binding_1) gets the clickListener variable.
 */
public class ReplyDialogBindingImpl extends ReplyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // dirty flags: 0x1L clickListener, 0x2L a full rebind
    private long mDirtyFlags = -1L;

    public ReplyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the binding_1 view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReplyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Swaps the all-bits start value for the full-rebind bit 0x2 and schedules the first pass,
        // so the listener is applied even before any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener value) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.setClickListener(value);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is
        // set; a lone setClickListener gives 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setOnClickListener(mClickListenerValue);
        }
    }
}
