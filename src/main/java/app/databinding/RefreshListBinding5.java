/*
 * Concrete binding for a list layout whose root is a RefreshLayout holding an EmptyLayout and a
 * LoadMoreRecyclerView. The refreshing flag drives visibility. Each setRefreshing call stores the
 * value, marks a dirty bit and schedules a rebind. executeBindings later shows one of the two
 * inner views and hides the other. With no id table, mapBindings places the three views by the
 * tags the layout carries.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public class RefreshListBinding5 extends RefreshListBinding4  {

    private long dirtyFlags = -1L;

    public RefreshListBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, bindingInfo, sparseIds));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The value is stored before the dirty bit is set, so the rebind it schedules reads the
        // new value.
        this.refreshing = refreshing;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Property listeners hear about the change now, but the views only follow at the scheduled
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setRefreshing that arrives during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean hidden = this.refreshing;
        int hiddenViewVisibilityInt0 = 0;
        int refreshViewVisibilityInt4 = 0;
        long dirtyFlagsLong3_or_Mobile;
        // Bit 0x1 comes from setRefreshing and bit 0x2 from invalidateAll, so either one makes the
        // views update. With neither set, both visibilities stay as they were.
        dirtyFlagsLong3_or_Mobile = dirtyFlags & 0x3L;
        if (dirtyFlagsLong3_or_Mobile != 0L) {
            if (dirtyFlagsLong3_or_Mobile != 0L) {
                if (hidden) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. With refreshing true, emptyLayout is GONE and
            // recyclerView is VISIBLE; with false it is the reverse.
            hiddenViewVisibilityInt0 = hidden ? 8 : 0;
            refreshViewVisibilityInt4 = hidden ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            emptyLayout.setVisibility(hiddenViewVisibilityInt0);
            recyclerView.setVisibility(refreshViewVisibilityInt4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, which is distinct from the setRefreshing bit, so a full invalidation
            // still falls inside the 0x3 mask.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray sparseIds = null;

    private RefreshListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyLayout) bindings[1]
                , (LoadMoreRecyclerView) bindings[2]
                , (RefreshLayout) bindings[0]
        );
        // Clears the binding tags on each view now that all three have been mapped.
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
