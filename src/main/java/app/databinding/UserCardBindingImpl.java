/*
 * Binds a card of sixteen tagged views: a root constraint layout, a beauty view, a divider view,
 * nine image views, a VIP image view, two text views and a level view. The public constructor
 * collects them. The private one passes them to the superclass, clears each tag, stores itself on
 * the root and schedules a first pass. The dirty flags link invalidateAll, hasPendingBindings and
 * executeBindings under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the user_card layout for UserCardBinding. Every view is found by its binding tag.
 */
public class UserCardBindingImpl extends UserCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public UserCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indices 0 to 15, one per tagged view, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in index order: bindings[1], the BeautyView, comes first and
        // bindings[0], the root, comes second. Slots 2 to 15 then follow in order.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.BeautyView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.evleto.live.component.view.VipImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[15]
        );
        this.beautyView.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage1.setTag(null);
        this.iconImage2.setTag(null);
        this.iconImage3.setTag(null);
        this.iconImage4.setTag(null);
        this.iconImage5.setTag(null);
        this.iconImage6.setTag(null);
        this.iconImage7.setTag(null);
        this.iconImage8.setTag(null);
        this.vipImage.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.levelLayout.setTag(null);
        // Comes after the root's tag is cleared, so that clearing cannot remove the binding stored
        // on the root.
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
            // Because the flags are zeroed inside the lock, an invalidateAll racing this pass
            // either lands before and is consumed, or lands after and stays pending.
            mDirtyFlags = 0;
        }
    }
}
