/*
 * Binds a layout with several top-level views: the first root becomes the binding root, and every
 * root is tagged with the binding. invalidateAll sets the flag word, hasPendingBindings reads it
 * and executeBindings resets it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the pk_big_level_layout layout. No code reads its views, so it holds only the roots and binds
 * nothing.
 */
public class PkBigLevelLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PkBigLevelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A single slot is mapped, so no child views are captured.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private PkBigLevelLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view, or roots[0] throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Tags every root, not only the first, so the binding can be found from any of them.
        setRootTag(roots);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
