/*
 * Toggles between an empty-state layout and a load-more RecyclerView inside a RefreshLayout
 * according to the refreshing flag. setRefreshing stores the flag in the superclass, marks bit 1
 * and requests a rebind. invalidateAll marks bit 2. executeBindings applies the visibility
 * whenever either bit is set. The RefreshLayout itself fills slot 0 and acts as the root, so no
 * separate root field is kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public class RefreshListBinding9 extends RefreshListBinding8 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final EmptyLayout mEmptyLayout;
    private long mDirtyFlags;

    public RefreshListBinding9(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setRefreshing call made during this
        // pass sets a new bit instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean refreshing = this.refreshing;
        int emptyVisibility = 0;
        long refreshingDirty = dirtyFlags & 3L;
        int listVisibility;
        if (refreshingDirty != 0L) {
            if (refreshingDirty != 0L) {
                long flagsWithVisibility;
                long extraFlags;
                if (refreshing) {
                    flagsWithVisibility = dirtyFlags | 8L;
                    extraFlags = 32L;
                } else {
                    flagsWithVisibility = dirtyFlags | 4L;
                    extraFlags = 16L;
                }

                dirtyFlags = flagsWithVisibility | extraFlags;
            }

            // When refreshing is true, hiddenWhenRefreshing is 8 and emptyVisibility stays 0, so
            // the list gets 0 (VISIBLE) and the empty layout gets 8 (GONE). When it is false, the
            // values are reversed: the list gets 8 and the empty layout 0.
            int hiddenWhenRefreshing = refreshing ? 8 : 0;
            if (!refreshing) {
                emptyVisibility = 8;
            }
            listVisibility = emptyVisibility;
            emptyVisibility = hiddenWhenRefreshing;
        } else {
            listVisibility = 0;
        }

        // Mask 3 covers bits 1 and 2. When neither is set, the default values computed above are
        // never applied.
        if ((dirtyFlags & 3L) != 0L) {
            this.mEmptyLayout.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private RefreshListBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LoadMoreRecyclerView) bindings[2], (RefreshLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // The empty layout in slot 1 is held only here. sViewsWithIds is null, so mapBindings
        // finds all three slots by their binding tags.
        this.mEmptyLayout = (EmptyLayout) bindings[1];
        this.mEmptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
