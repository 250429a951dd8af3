/*
 * Gives typed references to a user card's pictures, images, text and layout views. They are found
 * by id in one walk over ten slots. Nothing is bound, so invalidateAll sets one bit and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.TextNumView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

import resources.IdValues;

public class UserCardBinding7 extends UserLevelBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public UserCardBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only makes a pass pending; requestRebind then schedules that pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private UserCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order does not match slot order: slot 6 (the age/sex layout)
        // goes first and slot 8 (the level layout) last. Passing a slot to the wrong parameter
        // fails with ClassCastException at construction, except where two parameters share a type.
        super(bindingComponent, root, 0, (AgeSexLayout) bindings[6], (ConstraintLayout) bindings[5], (PictureView) bindings[3], (PictureView) bindings[1], (ImageView) bindings[2], (VipImageView) bindings[7], (TextNumView) bindings[9], (TextView) bindings[4], (UserLevelLayout) bindings[8]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Slots 1 to 9 come from these ids. If an id is missing from the inflated layout, its slot
        // is left null, and the casts accept null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdValues.avatarImage, 1);
        sViewsWithIds.put(IdValues.badgeImage, 2);
        sViewsWithIds.put(IdValues.frameImage, 3);
        sViewsWithIds.put(IdValues.nameText, 4);
        sViewsWithIds.put(IdValues.contentLayout, 5);
        sViewsWithIds.put(IdValues.ageSexLayout, 6);
        sViewsWithIds.put(IdValues.vipImage, 7);
        sViewsWithIds.put(IdValues.userLevelLayout, 8);
        sViewsWithIds.put(IdValues.numberText, 9);
    }
}
