/*
 * Binds a RefreshLayout root holding an EmptyLayout and a LoadMoreRecyclerView, and switches which
 * of the two is visible from the loading flag. setRefreshing stores the flag, sets dirty bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags, and when bit 0x1 or the
 * full-rebind bit 0x2 is set, it applies opposite visibilities to the two views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public class RefreshEmptyListBinding extends EmptyRefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so mapBindings fills slots 0 to 2 without ids, and the constructor
     * clears the tags of all three views afterwards.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public RefreshEmptyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshEmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyLayout) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            , (RefreshLayout) bindings[0]
            );
        this.emptyLayout.setTag(null);
        this.listView.setTag(null);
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
            // Copying and clearing in one locked step means a setRefreshing call made during the
            // view updates leaves a new bit and triggers another rebind instead of being lost.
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

                // With loading true the empty layout gets GONE and the list VISIBLE. With loading
                // false it is the reverse: VISIBLE for emptyLayout and GONE for listView.
                emptyLayoutGONEViewVISIBLE = refreshing ? View.GONE : View.VISIBLE;
                emptyLayoutVISIBLEViewGONE = refreshing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the empty layout and the list are shown alternately
            this.emptyLayout.setVisibility(emptyLayoutGONEViewVISIBLE);
            this.listView.setVisibility(emptyLayoutVISIBLEViewGONE);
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
        // Notifies observers of property id 4, then schedules executeBindings to apply the new
        // visibilities.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // dirty flag: 0x1L refreshing changed, 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
