/*
 * Hands the tagged root and five child views of the dialog_user_list layout to the
 * EmptyListBinding2 base and drives one view's visibility from a boolean. setLoading stores
 * mIsLoading, sets bit 0x1L and schedules a rebind, while invalidateAll sets 0x2L. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it shows or hides emptyLayout
 * from the current mIsLoading.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_user_list layout for EmptyListBinding2. Every view is found by its binding
 * tag.
 */
public class EmptyListBinding2Impl extends EmptyListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public EmptyListBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five children at 1 to 5, in the order the base
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type expected at its index; a mismatched view throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.evleto.live.component.view.EmptyLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Clears each collected child's binding tag.
        this.searchEdit.setTag(null);
        this.containerLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.listView.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting can drop a pending 0x1L, but 0x2L alone passes the 0x3L test, so
            // visibility is still recomputed.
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
    public void setLoading(boolean value) {
        // The value is stored before the flag, so the scheduled pass reads it.
        this.mIsLoading = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Example: setLoading(true) leaves the flags at 0x1, which passes the 0x3L check, so
            // emptyLayout becomes GONE; setLoading(false) makes it VISIBLE.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loading is true while the list has users; the empty state shows only without them.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only emptyLayout changes here; the list and the other views keep their visibility.
            this.emptyLayout.setVisibility(mIsLoading ? View.GONE : View.VISIBLE);
        }
    }
}
