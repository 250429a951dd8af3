/*
 * Hands the tagged root and four child views of the c3 layout to the EditTextBinding4 base and
 * wires one click handler to three of them. setClickHandler stores the handler, sets bit 0x1L and
 * schedules a rebind, while invalidateAll sets 0x2L. executeBindings takes and clears both bits
 * under the lock. It assigns the handler when either bit is set, so the first pass and each later
 * handler change reach the same three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the c3 layout for EditTextBinding4. Every view is found by its binding tag.
 */
public class EditTextBinding4Impl extends EditTextBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public EditTextBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 go to the base constructor in the order
        // passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EditTextBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each index's type; a view of a different type at that index throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Clears each child's binding tag once it has been collected.
        this.inputEdit.setTag(null);
        this.dividerView.setTag(null);
        this.hintText.setTag(null);
        this.sendText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending 0x1L, which loses nothing because 0x2L alone satisfies
            // the 0x3L check in executeBindings.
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
    public void setClickHandler(android.view.View.OnClickListener value) {
        // Written before the flag so the pass scheduled by requestRebind sees the new handler.
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Example: after setClickHandler only, the flags are 0x1; after invalidateAll only,
            // they are 0x2. Both pass the 0x3L test, and 0 skips it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClickHandler goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // inputEdit gets no handler here.
            this.dividerView.setOnClickListener(mClickHandler);
            this.hintText.setOnClickListener(mClickHandler);
            this.sendText.setOnClickListener(mClickHandler);
        }
    }
}
