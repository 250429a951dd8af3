/*
 * Concrete binding that switches between a load-more list and an empty-state view under a
 * refresh-layout root, driven by the hasData value inherited from RefreshEmptyBaseBinding. Views
 * are found by tag only, since viewIds is null; executeBindings takes a snapshot of the dirty
 * bits, then sets both visibilities whenever either of the low two bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public class RefreshEmptyItemBinding extends RefreshEmptyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    // views
    @NonNull
    private final EmptyLayout emptyView;

    public RefreshEmptyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the RefreshLayout root at 0, the EmptyLayout at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private RefreshEmptyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((LoadMoreRecyclerView) bindings[2]),
                ((RefreshLayout) bindings[0]));
        this.emptyView = ((EmptyLayout) bindings[1]);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; 0x2 & 0x3 is nonzero, so the next executeBindings
            // sets both visibilities.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean b = false;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a bit set after this point
            // waits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        b = this.hasData;
        if ((dirtyFlags & 0x3L) != 0) {
            if (b) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }
        }
        // the list shows when there is data, the empty view otherwise
        final int listVisibility = b ? View.VISIBLE : View.GONE;
        final int emptyVisibility = b ? View.GONE : View.VISIBLE;
        // Example: hasData false with flags 0x2 shows the empty view and hides the list; flags
        // with neither bit 0x1 nor 0x2 leave both untouched, and the refresh layout is never
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
