/*
 * mapBindings() looks up the root ConstraintLayout in slot 0 and the id-mapped views in slots 1 to
 * 5. The private constructor passes those slots to the superclass in its parameter order. Only
 * mDirtyFlags is kept here: invalidateAll() sets 0x1, hasPendingBindings() reports it under the
 * lock, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Five id-mapped views and no variables. executeBindings() only clears the dirty bits.
 */
public class UserCardBinding6 extends UserInfoBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Resources2.IdValues.titleText, 1);
        sViewsWithIds.put(Resources2.IdValues.avatarImage, 2);
        sViewsWithIds.put(Resources2.IdValues.nameText, 3);
        sViewsWithIds.put(Resources2.IdValues.levelLayout, 4);
        sViewsWithIds.put(Resources2.IdValues.descText, 5);
    }
    private final ConstraintLayout mboundView0;

    public UserCardBinding6(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 for the root, and 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: slot 2 (avatarImage) goes first and slot 1 (titleText)
        // goes fourth.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled first pass sees every field assigned.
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
