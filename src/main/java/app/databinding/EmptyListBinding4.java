/*
 * Keeps an empty-state layout and a list in step with one boolean. setLoadingEnabled() stores the
 * value, marks it dirty and requests a rebind, and executeBindings() later shows exactly one of
 * the two views. mapBindings() fills a five-slot array from the inflated layout, the private
 * constructor hands the slots to the superclass, and invalidateAll() forces a first pass.
 * mDirtyFlags is the only state shared between the setter and the binding pass, and every access
 * to it holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;

public class EmptyListBinding4 extends RecyclerListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 come from view ids. mapBindings() finds slots 0 to 2 through the binding tags
     * that the constructor clears below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Resources2.IdValues.backIcon, 3);
        sViewsWithIds.put(Resources2.IdValues.contentFrame, 4);
    }
    private final ConstraintLayout mboundView0;
    private final EmptyLayout mboundView1;

    public EmptyListBinding4(DataBindingComponent bindingComponent, View root) {
        // The count 5 must cover the highest slot used in the private constructor, index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evleto.live.component.view.EmptyLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This runs after every view field is assigned, so the first pass scheduled by
        // requestRebind() can reach them all.
        invalidateAll();
    }
    @Override
    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
        synchronized(this) {
            // Bit 0x1 marks that loadingEnabled changed. invalidateAll() uses 0x2, and executeBindings() acts on either one
            // through mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call during this pass sets its
            // bit afresh and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        boolean loadingEnabled = this.loadingEnabled;
        int loadingEnabledViewGONEViewVISIBLE = 0;
        int loadingEnabledRecyclerViewVISIBLERecyclerViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // if loadingEnabled == true
                if (loadingEnabled) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                // loadingEnabled == false
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }

            // Example: loadingEnabled true gives the empty layout GONE and the list VISIBLE, and
            // false gives the reverse.
            loadingEnabledViewGONEViewVISIBLE = ((loadingEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            loadingEnabledRecyclerViewVISIBLERecyclerViewGONE = ((loadingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(loadingEnabledViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(loadingEnabledRecyclerViewVISIBLERecyclerViewGONE);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
