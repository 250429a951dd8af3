/*
 * Wires the six-slot layout behind PictureButtonsBinding so that two buttons, an image, a picture
 * view and a text view all share one click listener. setClickListener records the listener, ORs in
 * bit 0x1L and requests a rebind. On the next pass executeBindings hands the listener to all five
 * views if that bit or the full-rebind bit 0x2L was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_gif_buy layout for PictureButtonsBinding. Every view is found by its
 * binding tag.
 */
public class PictureButtonsBindingImpl extends PictureButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public PictureButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root group at 0, then the five views at 1 to 5 in the order the base
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PictureButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        this.shareButton.setTag(null);
        this.coverImage.setTag(null);
        this.pictureView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2L alone, which is enough to pass the 0x3L test
            // below.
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
    public void setClickListener(android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            // ORed in, so a full rebind already pending is not cleared.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step, so a listener change arriving
            // mid-pass starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with only the click bit pending, 0x1 & 0x3 = 0x1, so all five listeners are
            // reassigned; with no bit pending the test is 0 and nothing changes.
            this.playButton.setOnClickListener(clickListener);
            this.shareButton.setOnClickListener(clickListener);
            this.coverImage.setOnClickListener(clickListener);
            this.pictureView.setOnClickListener(clickListener);
            this.nameText.setOnClickListener(clickListener);
        }
    }
}
