/*
 * Wraps the anchor detail layout in the AnchorDetailBinding base: a root group plus the anchor
 * view, a card, a badge image, the cover picture and the name, count and status texts. mapBindings
 * finds them by binding tag into eight slots. The constructor passes slots 1 to 7 to the base,
 * clears each tag and queues a pass that only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_anchor_detail layout for AnchorDetailBinding. Every view is found by its
 * binding tag.
 */
public class AnchorDetailBindingImpl extends AnchorDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public AnchorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AnchorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so only invalidateAll requests a rebind.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.HomeAnchorView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The tags were needed only by mapBindings; each one is cleared after its view is stored
        // in a field.
        this.mboundView0.setTag(null);
        this.anchorView.setTag(null);
        this.cardView.setTag(null);
        this.badgeImage.setTag(null);
        this.coverPicture.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        // Registers this binding on the root so it can be fetched back from the view.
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
            // Reading and zeroing happen under one lock, so an invalidateAll that runs during the
            // pass is not lost.
            mDirtyFlags = 0;
        }
    }
}
