/*
 * Binds a layout rooted in a ConstraintLayout with six views found by id (a Button, a PictureView
 * and four TextViews) and passes them to OrderBinding. Nothing is bound to data, so the dirty flag
 * only marks a pending rebind: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

import app.resources.IdValues;

public class ButtonPictureBinding extends OrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 holds the root, so the
     * ids use slots 1 to 6 and the size 7 leaves one slot for each.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.orderTitleText, 1);
        sViewsWithIds.put(IdValues.orderPicture, 2);
        sViewsWithIds.put(IdValues.orderInfoText, 3);
        sViewsWithIds.put(IdValues.orderDetailText, 4);
        sViewsWithIds.put(IdValues.orderExtraText, 5);
        sViewsWithIds.put(IdValues.orderButton, 6);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public ButtonPictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ButtonPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow OrderBinding's parameter order, not slot order, so the button from slot
        // 6 comes first. A view of another type in a slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (PictureView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Field initializers ran right after super returned and set mDirtyFlags to all ones. This
        // call narrows it to 0x1 and schedules the first rebind.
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
