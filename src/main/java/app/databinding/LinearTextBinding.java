/*
 * Binds a LinearLayout row of five TextViews, four list texts and a number text, to
 * FiveTextBinding. No data is bound, so invalidateAll, hasPendingBindings and executeBindings just
 * set, test and clear a single pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdValues;

public class LinearTextBinding extends FiveTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5 and the root takes slot 0, giving the size 6 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.listFirstText, 1);
        sViewsWithIds.put(IdValues.listSecondText, 2);
        sViewsWithIds.put(IdValues.listThirdText, 3);
        sViewsWithIds.put(IdValues.listFourthText, 4);
        sViewsWithIds.put(IdValues.numberText, 5);
    }
    // views
    private final LinearLayout mRootLayout;

    public LinearTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LinearTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is FiveTextBinding's: the number text from slot 5 is second, ahead of the
        // other list texts.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after all views and the root tag are in
        // place.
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
        // Any nonzero value means a rebind is pending. The check holds the same lock that is held
        // whenever the flag is written.
        synchronized(this) {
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
