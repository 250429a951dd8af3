/*
 * Binds a ConstraintLayout form row to RadioFormBinding: a RadioGroup with a primary and a
 * secondary RadioButton, plus a label text. Nothing is bound to data, so the binding's only state
 * is a dirty bit that marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdValues;

public class RadioGroupBinding extends RadioFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the ids and slot 0 the root, so 5 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.formRadioGroup, 1);
        sViewsWithIds.put(IdValues.formSecondaryRadio, 2);
        sViewsWithIds.put(IdValues.formPrimaryRadio, 3);
        sViewsWithIds.put(IdValues.formLabelText, 4);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RadioFormBinding takes the primary button from slot 3 first and the group from slot 1
        // second. The two buttons share a type, so swapping them would still compile.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs into the flag; with a single bit in use the result is
                // the same either way.
                mDirtyFlags = 0x1L;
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
        // no bound variables; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
