/*
 * Binds a list screen to RefreshListBinding2, where the root itself is one of the superclass's
 * views. mapBindings returns five views, starting with the ConstraintLayout root, and all five go
 * up to the superclass as rootLayout, emptyImage, emptyLayout, listView and refreshLayout.
 * setLoading records its value in mLoading and sets dirty bit 0x1, while 0x2 marks a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_dynamic layout for RefreshListBinding2. Every view is found by its
 * binding tag.
 */
public class RefreshListBinding2Impl extends RefreshListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Holds the loading variable; written only by setLoading.
     */
    private boolean mLoading;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public RefreshListBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no separate root field: bindings[0] is the root and becomes rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.evleto.live.component.view.EmptyLayout) bindings[2]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[3]
            , (com.evleto.live.component.view.RefreshLayout) bindings[4]
        );
        // rootLayout is the same view as root, so this clears the root's binding tag before
        // setRootTag below.
        this.rootLayout.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyLayout.setTag(null);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; it replaces the initial -1L and any pending variable bit.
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
        this.mLoading = value;
        synchronized (this) {
            // OR-ing keeps a pending full-rebind bit 0x2 set alongside 0x1.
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
