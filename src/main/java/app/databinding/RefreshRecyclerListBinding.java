/*
 * Binds a RefreshLayout root with an EmptyLayout and a plain RecyclerView, and shows exactly one
 * of the two based on the loading flag. setRefreshing records the flag, marks bit 0x1 and requests
 * a rebind. executeBindings swaps out the flags, and on bit 0x1 or the full-rebind bit 0x2 set by
 * invalidateAll, it writes opposite visibilities to the two views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.RefreshLayout;

public class RefreshRecyclerListBinding extends EmptyRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; the three slots hold the tagged views, and the constructor clears
     * their tags after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public RefreshRecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RefreshLayout) bindings[0]
            );
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock lets a setRefreshing that
            // arrives mid-update set a fresh bit and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = this.loading;
        int emptyLayoutGONEViewVISIBLE = 0;
        int emptyLayoutVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (refreshing) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // For example, loading true gives emptyLayout GONE and recyclerView VISIBLE, and
                // loading false makes the empty layout VISIBLE and hides the list.
                emptyLayoutGONEViewVISIBLE = refreshing ? View.GONE : View.VISIBLE;
                emptyLayoutVISIBLEViewGONE = refreshing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the empty layout and the list are shown alternately
            this.emptyLayout.setVisibility(emptyLayoutGONEViewVISIBLE);
            this.recyclerView.setVisibility(emptyLayoutVISIBLEViewGONE);
        }
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        // update to refreshing
        this.loading = refreshing;
        // update dirty flag
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 4 before the rebind applies the new visibilities.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // dirty flag: 0x1L refreshing changed, 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
