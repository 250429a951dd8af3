/*
 * Maps fifteen tagged child views into ConstraintButtonBinding's fields and holds one boolean
 * variable, startShow. The public constructor fills a sixteen-slot array through mapBindings. The
 * private one passes slots 1 to 15 to the base, clears every tag and registers on the root.
 * invalidateAll then sets the full-rebind bit 0x2 and requests a pass. setStartShow stores its
 * value and sets bit 0x1; executeBindings takes and clears both bits under the lock and writes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_login layout for ConstraintButtonBinding. Every view is found by its
 * binding tag.
 */
public class ConstraintButtonBindingImpl extends ConstraintButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public ConstraintButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: index 0 is the root group, and 1 to 15 are the button, layout, guideline,
        // seven image views and five text views, in the order passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ConstraintButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots share the ImageView type and five share TextView, so the casts cannot catch
        // two swapped indices within either run; the order must match the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.activityButton.setTag(null);
        this.activityLayout.setTag(null);
        this.guideline10.setTag(null);
        this.iconVideo.setTag(null);
        this.icon_0.setTag(null);
        this.icon_1.setTag(null);
        this.icon_2.setTag(null);
        this.icon_3.setTag(null);
        this.icon_4.setTag(null);
        this.icon_5.setTag(null);
        this.text_0.setTag(null);
        this.text_1.setTag(null);
        this.text_2.setTag(null);
        this.visitThisVideo.setTag(null);
        this.visitorsNumber.setTag(null);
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
    public void setStartShow(boolean value) {
        // The value is stored before the bit is set, so a pass started by requestRebind sees the
        // new value.
        this.mStartShow = value;
        synchronized (this) {
            // Bit 0x1 marks startShow as changed; it is ORed in so a pending full rebind (0x2)
            // stays set.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a bit set by a setter on another thread
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
