/*
 * Looks up a root ConstraintLayout and four id-mapped views (two PictureView, two TextView) once
 * through mapBindings(), and the constructor passes them to the superclass. No values are bound:
 * invalidateAll() sets dirty bit 0x1, hasPendingBindings() reports it, and executeBindings() only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PictureCardBinding extends PictureTextBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Resources2.IdValues.avatarImage, 1);
        sViewsWithIds.put(Resources2.IdValues.coverPicture, 2);
        sViewsWithIds.put(Resources2.IdValues.nameText, 3);
        sViewsWithIds.put(Resources2.IdValues.infoText, 4);
    }
    private final ConstraintLayout mboundView0;

    public PictureCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root, and 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PictureCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views go in as slot 4 and then slot 3, following the superclass parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.PictureView) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first scheduled pass can run.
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
