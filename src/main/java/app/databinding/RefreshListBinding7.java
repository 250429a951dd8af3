/*
 * Shows either the empty layout or the list, depending on one boolean, refreshing. setRefreshing()
 * stores it, marks it dirty, notifies property id 4 and requests a rebind, and executeBindings()
 * then applies the visibilities. mapBindings() fills nine slots, with the RefreshLayout as the
 * root in slot 0, and the constructor passes them to the superclass in its parameter order.
 * invalidateAll() is called last in the constructor, so the first pass applies the visibilities
 * for the current value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshListBinding7 extends RefreshListBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 8 come from view ids. Slots 0 to 2 are the tagged views that the constructor
        // clears.
        sViewsWithIds.put(Resources2.IdValues.headerTitle, 3);
        sViewsWithIds.put(Resources2.IdValues.headerLayout, 4);
        sViewsWithIds.put(Resources2.IdValues.headerSubtitle, 5);
        sViewsWithIds.put(Resources2.IdValues.avatarImage, 6);
        sViewsWithIds.put(Resources2.IdValues.nameText, 7);
        sViewsWithIds.put(Resources2.IdValues.descText, 8);
    }

    public RefreshListBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.PictureView) bindings[6]
            , (com.evleto.live.component.view.EmptyLayout) bindings[1]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[2]
            , (com.evleto.live.component.view.RefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags mapBindings() used to locate slots 0 to 2. No separate root field is
        // kept, because the root is the RefreshLayout in slot 0.
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized(this) {
            // Bit 0x1 marks that refreshing changed. invalidateAll() sets 0x4, and executeBindings() checks both with mask
            // 0x5 (0x1 | 0x4).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setRefreshing() call during this pass
            // triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        boolean refreshing = this.refreshing;
        int refreshingEmptyLayoutGONEEmptyLayoutVISIBLE = 0;
        int refreshingRecyclerViewVISIBLERecyclerViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // if refreshing == true
                if (refreshing) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                // refreshing == false
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }

            // Example: refreshing true gives emptyLayout GONE and recyclerView VISIBLE, and false
            // gives emptyLayout VISIBLE and recyclerView GONE, so exactly one is shown after each
            // pass.
            refreshingEmptyLayoutGONEEmptyLayoutVISIBLE = ((refreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            refreshingRecyclerViewVISIBLERecyclerViewGONE = ((refreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.emptyLayout.setVisibility(refreshingEmptyLayoutGONEEmptyLayoutVISIBLE);
            this.recyclerView.setVisibility(refreshingRecyclerViewVISIBLERecyclerViewGONE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
