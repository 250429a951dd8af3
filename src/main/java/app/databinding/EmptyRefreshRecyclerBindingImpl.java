/*
 * Hands the tagged root and three child views of the fragment_room_list layout to the
 * EmptyRefreshRecyclerBinding base and switches two of them with one boolean. setLoading stores
 * mLoading, sets bit 0x1L and schedules a rebind, while invalidateAll sets 0x2L. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it gives emptyLayout and
 * recyclerView opposite visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_room_list layout for EmptyRefreshRecyclerBinding. Every view is found by
 * its binding tag.
 */
public class EmptyRefreshRecyclerBindingImpl extends EmptyRefreshRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public EmptyRefreshRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the empty view, the list and the refresh container at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyRefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type at its index; a view of another type there throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.EmptyLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evleto.live.component.view.RefreshLayout) bindings[3]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Clears each child's binding tag once collected.
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment can drop a pending 0x1L, but 0x2L alone still passes the 0x3L check, so
            // the visibilities are reapplied.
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
    public void setLoading(boolean value) {
        // Written before the flag is set so the scheduled pass sees the new value.
        this.mLoading = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Example: setLoading(true) gives flags 0x1, so recyclerView becomes VISIBLE and
            // emptyLayout GONE; setLoading(false) swaps them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loading is true when the list has entries: the list and the empty view are shown alternately
        if ((dirtyFlags & 0x3L) != 0) {
            // refreshLayout is left untouched, and exactly one of these two views is visible after
            // each pass.
            this.emptyLayout.setVisibility(mLoading ? android.view.View.GONE : android.view.View.VISIBLE);
            this.recyclerView.setVisibility(mLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
