/*
 * Binds a RefreshLayout root holding an EmptyLayout and a LoadMoreRecyclerView, and switches which
 * of the two is visible from the hasData flag. setEmpty stores the flag and sets dirty bit 1, and
 * invalidateAll sets bit 2. Either bit makes executeBindings apply the two visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public class RefreshListBinding11 extends RefreshListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final EmptyLayout mEmptyLayout;
    private long mDirtyFlags;

    public RefreshListBinding11(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, RefreshListBinding11.sIncludes, RefreshListBinding11.sViewsWithIds));
    }

    private RefreshListBinding11(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // With no id table, all three views come from binding tags: the RefreshLayout at 0, the
        // EmptyLayout at 1 and the recycler at 2. Each tag is cleared below.
        super(bindingComponent, view, 0, (LoadMoreRecyclerView) array[2], (RefreshLayout) array[0]);
        this.mDirtyFlags = -1L;
        (this.mEmptyLayout = (EmptyLayout) array[1]).setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean hasData = this.hasData;
        long n = mDirtyFlags & 0x3L;
        int n5;
        int n6;
        if (n != 0L) {
            if (n != 0L) {
                if (hasData) {
                    mDirtyFlags |= 0x8L;
                    n = 32L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                    n = 16L;
                }
                mDirtyFlags |= n;
            }
            int n3;
            int n4;
            // The values are View.GONE (8) and View.VISIBLE (0). For example, setEmpty(true) sets
            // flags to 1, so the EmptyLayout gets 8 and the recycler gets 0; with false it is the
            // reverse.
            if (hasData) {
                n3 = 8;
            }
            else {
                n3 = 0;
            }
            if (hasData) {
                n4 = 0;
            }
            else {
                n4 = 8;
            }
            n5 = n3;
            n6 = n4;
        }
        else {
            n6 = 0;
            n5 = 0;
        }
        // Views are touched only when bit 1 or 2 is set; with neither, the zero defaults above are
        // never applied.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.mEmptyLayout.setVisibility(n5);
            this.recyclerView.setVisibility(n6);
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

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setEmpty(final boolean hasData) {
        this.hasData = hasData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
