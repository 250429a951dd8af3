/*
 * Binds a profile card with an avatar, a follow button, a name, a chat button and a status line,
 * all passed to the superclass from tag slots 1 to 5. setClickHandler stores one listener and sets
 * bit 0x1, and invalidateAll sets 0x2. Both request a pass, and in that pass executeBindings
 * attaches the stored listener to all five views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_anchor_card layout for MaterialActionBinding. Every view is found by its
 * binding tag.
 */
public class MaterialActionBindingImpl extends MaterialActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public MaterialActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then avatar, follow button, name, chat button and status in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MaterialActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.PictureView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        this.followButton.setTag(null);
        this.nameText.setTag(null);
        this.chatButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setClickHandler(android.view.View.OnClickListener value) {
        // Stored outside the lock; the pass reads this field after taking the flags.
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot, not the field, decides what to rebind, so later setter calls start a
            // fresh pass.
            mDirtyFlags = 0;
        }
        // mClickHandler goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler removes any earlier listener but does not make the view unclickable.
            this.avatarView.setOnClickListener(mClickHandler);
            this.followButton.setOnClickListener(mClickHandler);
            this.nameText.setOnClickListener(mClickHandler);
            this.chatButton.setOnClickListener(mClickHandler);
            this.statusText.setOnClickListener(mClickHandler);
        }
    }
}
