/*
 * Implements UserInfoBinding for a layout of nine tagged views. mapBindings collects them into a
 * nine-slot array, and the constructor passes each slot, cast to its view type, to the parent's
 * fields. It then clears every tag and requests a rebind. No variables are declared, so
 * executeBindings() only takes and clears the dirty flags under the lock, and the views keep
 * whatever the layout gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_rank_top layout (a podium place) for UserInfoBinding. Every view is found
 * by its binding tag.
 */
public class UserInfoBindingImpl extends UserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 9 covers slots 0 to 8; slot 0 is the ConstraintLayout root, which is passed to the
        // parent as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view classes in the layout; a mismatch fails with
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (com.evleto.live.component.view.VipImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[8]
        );
        this.ageSexLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.genderImage.setTag(null);
        this.coverView.setTag(null);
        this.vipImage.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.userLevel.setTag(null);
        // Attaches this binding to the root only after the mapping tags are cleared.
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
            mDirtyFlags = 0;
        }
    }
}
