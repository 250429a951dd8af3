/*
 * Wraps an inflated layout holding four picture views and three text views, each found by tag and
 * passed to the base class as a typed field. The constructor maps the views, clears their tags,
 * registers the root and requests a first rebind, in that order. Afterwards the locked dirty-flag
 * word alone tells hasPendingBindings whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_family_mine layout for PictureGridBinding. Every view is
 * found by its binding tag.
 */
public class PictureGridBindingImpl extends PictureGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public PictureGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 4 are the pictures and 5 to 7 are the texts, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PictureGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.PictureView) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureViewA.setTag(null);
        this.pictureViewB.setTag(null);
        this.pictureViewC.setTag(null);
        this.pictureViewD.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        setRootTag(root);
        // Called last so every view field is set before a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1L, which has every bit set, to the single full-rebind bit.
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
            // Zeroing under the lock makes hasPendingBindings return false, and an invalidateAll
            // that follows sets the flag again.
            mDirtyFlags = 0;
        }
    }
}
