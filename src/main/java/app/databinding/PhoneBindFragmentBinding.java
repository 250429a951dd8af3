/*
 * Attaches an eight-slot form layout to the views declared by FormBinding. The constructor casts
 * slot 0 to the root group and slots 1 to 7 to a button, two edit fields, two plain views and two
 * text views, clears their binding tags and registers the binding on the root. Nothing is bound
 * afterwards, so rebind passes only clear the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the phone_bind_fragment layout for FormBinding. Every view is found by its binding
 * tag.
 */
public class PhoneBindFragmentBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public PhoneBindFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexed by each view's binding tag number; slot 0 is the root group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PhoneBindFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match FormBinding's constructor parameters, taking slots
        // 1 to 7 in turn.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.dividerView.setTag(null);
        this.lineView.setTag(null);
        this.labelText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Queues the first pass; before it, the -1L start value already makes hasPendingBindings
        // true.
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
            // The copy and the reset share one lock, so a rebind requested meanwhile is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
