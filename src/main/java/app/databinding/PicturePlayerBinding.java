/*
 * Binds a ConstraintLayout card of a PictureView, a ProgressBar and two TextViews to
 * ProgressCardBinding, passing the root up as rootLayout. The binding has no variables, so its
 * rebind cycle only sets, reports and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.ProgressBar;

import app.resources.IdValues;

public class PicturePlayerBinding extends ProgressCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 is the root. With four ids the array needs 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.progressCardPicture, 1);
        sViewsWithIds.put(IdValues.cardLabel, 2);
        sViewsWithIds.put(IdValues.progressCardText, 3);
        sViewsWithIds.put(IdValues.progressCardBar, 4);
    }

    public PicturePlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PicturePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is ProgressCardBinding's: the root first, then the picture, the bar from slot 4,
        // and the two texts.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (PictureView) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the root's tag comes before setRootTag, which stores this binding in that same
        // tag.
        this.rootLayout.setTag(null);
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
            // Reads under this object's lock, so it sees the latest value written by invalidateAll
            // or executeBindings.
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
