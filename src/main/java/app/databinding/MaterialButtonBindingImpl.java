/*
 * Binds a layout with a bind button, an unbind button and a welcome text, which come from tag
 * slots 1 to 3 and are handed to the superclass. setClick keeps one listener and raises bit 0x1,
 * invalidateAll raises 0x2, and each schedules a pass. That pass's executeBindings puts the kept
 * listener on all three views whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the material_button layout for MaterialButtonBinding. Every view is found by its
 * binding tag.
 */
public class MaterialButtonBindingImpl extends MaterialButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public MaterialButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, then the bind button, the unbind button and the welcome text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MaterialButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.bindMobile.setTag(null);
        this.unbindMobile.setTag(null);
        this.welcomeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setClick(View.OnClickListener value) {
        // Written before the locked flag update; the pass reads whatever value is current when it
        // runs.
        this.mClick = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset together, so that a setClick arriving later sets its bit again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // mClick goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing a null listener clears the earlier one, while each view keeps its clickable
            // state.
            this.bindMobile.setOnClickListener(mClick);
            this.unbindMobile.setOnClickListener(mClick);
            this.welcomeText.setOnClickListener(mClick);
        }
    }
}
