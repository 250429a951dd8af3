/*
 * Binds a page layout whose two tagged children, a load-more recycler and a refresh layout, go to
 * the superclass constructor while the root stays here. A long of dirty bits, guarded by this
 * object's lock, records what changed. setSelected stores the value and adds bit 0x1,
 * invalidateAll replaces everything with 0x2, and both then ask for a rebind pass. In that pass
 * executeBindings takes and zeroes the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_manage_list layout for LoadMoreFlagBinding. Every view is found by its
 * binding tag.
 */
public class LoadMoreFlagBindingImpl extends LoadMoreFlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public LoadMoreFlagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in tag order: 0 is the root, 1 the recycler and 2 the refresh layout, as the
        // casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoadMoreFlagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[1]
            , (com.evleto.live.component.view.RefreshLayout) bindings[2]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the tag that mapBindings matched on, which frees the view's tag.
        this.listRecycler.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSelected(boolean value) {
        this.selected = value;
        synchronized (this) {
            // OR keeps a pending 0x2 in place; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
