/*
 * Implements VipUserBinding over ten tagged views. mapBindings fills a ten-slot array: the root
 * ViewGroup in slot 0 is kept in this class, and slots 1 to 9 are cast and passed to the parent in
 * order. The constructor then clears each view's tag, attaches the binding to the root and
 * requests a rebind, which only resets the dirty flags because no variables are declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_ranking layout for VipUserBinding. Every view is found by its binding tag.
 */
public class VipUserBindingImpl extends VipUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public VipUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 and the nine child views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VipUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run while the binding is built, so a view whose class differs from the
        // layout's fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.VipImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[9]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Tags are cleared on the root and all nine children, so none keeps its mapping tag.
        this.mboundView0.setTag(null);
        this.ageSexLayout.setTag(null);
        this.avatarPicture.setTag(null);
        this.badgeImage.setTag(null);
        this.vipImage.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.timeText.setTag(null);
        this.levelLayout.setTag(null);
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
            // The snapshot and the reset happen under one lock, so a flag set concurrently is not
            // lost between the two.
            mDirtyFlags = 0;
        }
    }
}
