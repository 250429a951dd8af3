/*
 * Wraps an inflated item holding a guideline, two picture views, a linear container, a progress
 * bar and four texts, all found by tag and stored as typed base-class fields. The constructor maps
 * them, clears their tags, registers itself on the root and then asks for a first pass. The locked
 * flag word shared by invalidateAll, hasPendingBindings and executeBindings records whether that
 * pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_pk_progress layout for PkBinding2. Every view is found by its binding tag.
 */
public class PkBinding2Impl extends PkBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public PkBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the guideline, 2 and 3 the pictures, 4 the container, 5 the
        // progress bar, and 6 to 9 the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PkBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot index, so each field's type must match the view tagged at that slot,
        // or ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evleto.live.component.view.PkProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.guideline.setTag(null);
        this.pictureViewA.setTag(null);
        this.pictureViewB.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        this.textD.setTag(null);
        setRootTag(root);
        // Comes after every tag is cleared and the root is registered.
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
            // Leaves the flag at 0; no view property is set during this pass.
            mDirtyFlags = 0;
        }
    }
}
