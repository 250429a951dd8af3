/*
 * Binds two TextViews inside a ConstraintLayout root to TwoTextBinding2 and keeps the root in a
 * private field. With no bound variables, rebinding only clears the pending bit that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdValues;

public class ViewTextPairBinding2 extends TwoTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids in slots 1 and 2, plus the root in slot 0, give the 3 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.pairFirstText, 1);
        sViewsWithIds.put(IdValues.pairSecondText, 2);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public ViewTextPairBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewTextPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both arguments are TextViews, so only slot order keeps the first and second texts from
        // being swapped.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, whether from the constructor's invalidateAll or a later call, means
            // a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        // no bound variables; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
