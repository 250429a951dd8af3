/*
 * Connects the exchange_record_fragment views to the fields of its base binding and tracks one
 * variable, the loading flag. mapBindings fills a ten-slot array, and the constructor passes slots
 * 1 to 9 to the base class and clears their tags. Bit 0x1L marks a changed loading value and 0x2L
 * marks a full rebind. setLoading and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the exchange_record_fragment layout for EmptyRefreshListBinding2. Every view is found
 * by its binding tag.
 */
public class ExchangeRecordFragmentBinding extends EmptyRefreshListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public ExchangeRecordFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ExchangeRecordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.evleto.live.component.view.EmptyLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evleto.live.component.view.RefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.emptyLayout.setTag(null);
        this.topLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.bottomLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since a full rebind covers every variable, so any pending
            // loading bit is dropped; right after construction the flags are 0x2L.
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
        // The value is stored before the bit is set, so a rebind triggered by the flag sees the
        // new value.
        this.mLoading = value;
        synchronized (this) {
            // ORed so a pending full rebind survives: from 0x2L a call here gives 0x3L, and
            // hasPendingBindings stays true until executeBindings zeroes it.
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
