/*
 * mapBindings() fills 17 slots: slot 0 with the root ConstraintLayout and slots 1 to 16 from
 * sViewsWithIds. The private constructor passes id-mapped views to the superclass in that
 * constructor's parameter order. The only state here is mDirtyFlags: invalidateAll() sets 0x1,
 * hasPendingBindings() reports it, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Sixteen id-mapped views and no variables, so executeBindings() only clears the dirty bits.
 */
public class LiveRoomFormBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the array slot that mapBindings() fills with the matching view.
        sViewsWithIds.put(Resources2.IdValues.searchBar, 1);
        sViewsWithIds.put(Resources2.IdValues.backIcon, 2);
        sViewsWithIds.put(Resources2.IdValues.searchInput, 3);
        sViewsWithIds.put(Resources2.IdValues.clearIcon, 4);
        sViewsWithIds.put(Resources2.IdValues.searchButton, 5);
        sViewsWithIds.put(Resources2.IdValues.searchDivider, 6);
        sViewsWithIds.put(Resources2.IdValues.resultList, 7);
        sViewsWithIds.put(Resources2.IdValues.historyTitle, 8);
        sViewsWithIds.put(Resources2.IdValues.historyLayout, 9);
        sViewsWithIds.put(Resources2.IdValues.historyClear, 10);
        sViewsWithIds.put(Resources2.IdValues.historyFlow, 11);
        sViewsWithIds.put(Resources2.IdValues.historyBarrier, 12);
        sViewsWithIds.put(Resources2.IdValues.recommendLayout, 13);
        sViewsWithIds.put(Resources2.IdValues.recommendTitle, 14);
        sViewsWithIds.put(Resources2.IdValues.recommendMore, 15);
        sViewsWithIds.put(Resources2.IdValues.recommendList, 16);
    }
    private final ConstraintLayout mboundView0;

    public LiveRoomFormBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots cover the root at index 0 and the id-mapped views up to slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiveRoomFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so a
        // change to either side must keep them matched by type and position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.evleto.live.component.view.FlowLayout) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag; setRootTag() then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is scheduled only after the root field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writes in invalidateAll() and executeBindings().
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
