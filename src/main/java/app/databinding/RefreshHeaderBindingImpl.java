/*
 * Binds a header-and-list layout to RefreshHeaderBinding and wires its click handling. mapBindings
 * yields seven views, six of which go to the superclass, and the one variable, clickListener, owns
 * dirty bit 0x1 while 0x2 means a full rebind. setClickListener stores the listener, marks its bit
 * and asks for a rebind; the next executeBindings pass then attaches the listener to three of the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_rank layout for RefreshHeaderBinding. Every view is found by its binding
 * tag.
 */
public class RefreshHeaderBindingImpl extends RefreshHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public RefreshHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, then the image, linear layout, recycler, refresh layout and
        // two text views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RefreshHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evleto.live.component.view.RefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.backIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.itemList.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone is enough for the 0x3 mask in executeBindings to
            // reapply the listener.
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
    public void setClickListener(android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            // OR keeps a pending full rebind; for example flags of 0x2 become 0x3, and one pass
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot then clear, so a setClickListener call during the pass sets 0x1 again and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // The 0x3 mask fires on either bit: after setClickListener(l) with the flags at rest,
            // 0x1 & 0x3 = 1, so these three views get l; contentLayout, itemList and refreshLayout
            // never receive it.
            this.backIcon.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.emptyText.setOnClickListener(clickListener);
        }
    }
}
