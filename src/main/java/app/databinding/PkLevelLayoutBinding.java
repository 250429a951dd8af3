/*
 * Wires the seven tagged views of a multi-root layout into the fields of PkLevelBinding and tracks
 * whether a rebind is pending. The public constructor has mapBindings collect the views. The
 * private constructor hands them to the superclass, clears their tags, registers the binding on
 * the roots and requests the first rebind. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the pk_level_layout layout for PkLevelBinding. Every view is found by its binding tag
 * (the layout is a merge: its roots are passed in as an array).
 */
public class PkLevelLayoutBinding extends PkLevelBinding {

    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public PkLevelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 7 is the size of the array mapBindings fills: one slot per tagged view, indexes 0 to 6,
        // in the order the private constructor casts them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private PkLevelLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the root. The slot order must match the superclass constructor's
        // parameters, or a cast fails at run time.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.evleto.live.component.view.PkLevelLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        // Must follow the super call, which sets these fields. Clearing each binding tag keeps the
        // view from being matched again.
        this.guideline.setTag(null);
        this.coverImage.setTag(null);
        this.badgeImage.setTag(null);
        this.levelLayout.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.rankText.setTag(null);
        // Registers this binding on every root in the array, not just roots[0].
        setRootTag(roots);
        // Runs last, once every field is set.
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
            // mDirtyFlags is -1L from construction and 0x1L after invalidateAll; both test
            // nonzero, so this stays true until executeBindings stores 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means an invalidateAll that comes later sets a
            // fresh bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
