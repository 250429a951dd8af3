/*
 * Binds a ConstraintLayout root with two TextViews, a Button and a FlowLayout, and has no
 * variables to bind. The root goes to the base class as one of its view fields, so no separate
 * root field is kept here. executeBindings does nothing but clear the dirty flags set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.FlowLayout;

public class FlowTagBinding extends ConstraintFlowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and these ids fill slots 1 to 4, which matches the count of 5 given
        // to mapBindings.
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.flowLayout, 4);
    }

    private long mDirtyFlags = -1L;

    public FlowTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FlowTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken in the slot order 0, 4, 2, 1, 3, and each cast must match the view
        // at that slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FlowLayout) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        // rootLayout is the view in bindings[0], so this clears the root's tag before setRootTag
        // runs.
        rootLayout.setTag(null);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
