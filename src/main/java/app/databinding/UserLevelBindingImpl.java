/*
 * Implements UserLevelBinding over an eleven-view layout. mapBindings gathers the tagged views
 * into an eleven-slot array: slots 1 to 10 go to the parent's fields in order, and slot 0, the
 * root ViewGroup, stays in this class. Each view's tag is cleared before the binding is attached
 * to the root and a rebind is queued. With no variables, executeBindings() only snapshots and
 * resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_rank_list layout (a row from the fourth place) for UserLevelBinding. Every
 * view is found by its binding tag.
 */
public class UserLevelBindingImpl extends UserLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public UserLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 11 sizes the array for the root at index 0 plus the ten child views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot is handed to UserLevelBinding's constructor in parameter order, so the
        // indices here must stay in step with it.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (com.evleto.live.component.view.VipImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[10]
        );
        // The root is not one of the parent's fields, so it is kept in this class's own field.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.ageSexLayout.setTag(null);
        this.picRedCircle.setTag(null);
        this.switchAccountsIcon.setTag(null);
        this.userHeadPortrait.setTag(null);
        this.vipIcon.setTag(null);
        this.widLevelBorder.setTag(null);
        this.widLiveGold.setTag(null);
        this.widRichLevel.setTag(null);
        this.widUserId.setTag(null);
        this.widUserLevel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings() false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }
}
