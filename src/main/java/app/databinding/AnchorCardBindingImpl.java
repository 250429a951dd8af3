/*
 * Wraps the anchor card layout in the AnchorCardBinding base: a root group and nine views, namely
 * the anchor view, a card, the title, cover and avatar pictures, two icons, and the name and count
 * texts. mapBindings finds them by binding tag into ten slots. The constructor hands slots 1 to 9
 * to the base in slot order, clears every tag and queues a pass that only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_anchor_card layout for AnchorCardBinding. Every view is found by its binding
 * tag.
 */
public class AnchorCardBindingImpl extends AnchorCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public AnchorCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine card views at 1 to 9, in the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AnchorCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count, so no field change requests a rebind on its own.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.HomeAnchorView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.evleto.live.component.view.PictureView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Each view's binding tag served only for lookup and is cleared now that the base holds
        // the view in a field.
        this.mboundView0.setTag(null);
        this.anchorView.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.coverPicture.setTag(null);
        this.statusIcon.setTag(null);
        this.liveIcon.setTag(null);
        this.avatarPicture.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        // Ties the root to this binding so the binding can be looked up again from the root view.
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
            // The pass writes nothing to the views; it zeroes the flags so hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
