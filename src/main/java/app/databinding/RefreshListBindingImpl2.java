/*
 * Serves two layouts that differ in one tagged view, binding both to RefreshListBinding.
 * mapBindings fills four slots: the root, a LoadMoreRecyclerView, a RefreshLayout and an optional
 * view at index 3. Dirty bit 0x1 tracks refreshing, 0x2 clickListener and 0x4 a full rebind; only
 * the listener reaches a view, and only when the optional view exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the pk_rank_list, s4 layouts for RefreshListBinding. Every view is found by its
 * binding tag.
 */
public class RefreshListBindingImpl2 extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    /** The pk_rank_list's ranking entry, which calls clickListener (null in s4). */
    @Nullable
    private final android.view.View mboundView3;
    // dirty flags: one bit per variable, then 0x4L for a full rebind
    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested even for the layout lacking the optional child, and that slot
        // then stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[1]
            , (com.evleto.live.component.view.RefreshLayout) bindings[2]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        // Skipped when slot 3 is empty, which would otherwise throw NullPointerException.
        if (this.mboundView3 != null) this.mboundView3.setTag(null);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x6 mask, so a full rebind reapplies the listener.
            mDirtyFlags = 0x4L;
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
    public void setRefreshing(boolean value) {
        this.refreshing = value;
        synchronized (this) {
            // OR keeps the other bits; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            // Sets the bit the 0x6 mask in executeBindings looks for.
            mDirtyFlags |= 0x2L;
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
        // 0x6 is the clickListener bit plus the full-rebind bit: setRefreshing alone leaves 0x1 &
        // 0x6 = 0, so no listener work, while setClickListener gives 0x2 & 0x6 = 2 and attaches
        // it.
        if ((dirtyFlags & 0x6L) != 0 && mboundView3 != null) {
            mboundView3.setOnClickListener(clickListener);
        }
    }
}
