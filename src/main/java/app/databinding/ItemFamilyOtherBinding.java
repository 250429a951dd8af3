/*
 * Supplies the data binding runtime with a binding whose only job is to own the inflated root and
 * report whether a rebind is pending. invalidateAll sets the single bit 0x1 and schedules a
 * rebind, and executeBindings clears it, both under this object's lock. The class has no setter
 * that could set the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_family_other layout, the recommended families' last row (the ranking page's entry). No code
 * reads its views, so it holds only the root and binds nothing.
 */
public class ItemFamilyOtherBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public ItemFamilyOtherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemFamilyOtherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        // Clears the tag mapBindings used to find the root, freeing it for other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, once the root carries this binding.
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
