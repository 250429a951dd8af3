/*
 * Builds the view binding for an eleven-slot layout. The public constructor walks the view tree
 * into an array. The private one hands slots 1 to 10 to the base class, clears their binding tags,
 * then calls invalidateAll to mark a full rebind. No variables are bound, so executeBindings only
 * clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_pk_match layout for SimpleDraweeBinding. Every view is found by its binding
 * tag.
 */
public class SimpleDraweeBindingImpl extends SimpleDraweeBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing nested
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by plain id; every slot comes from a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public SimpleDraweeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 is the root group and slots 1 to 10 are the views passed to
        // the base class, in the order its constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SimpleDraweeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the binding tag once the view has been read into the array, so the tag does not
        // stay on the view.
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.content.setTag(null);
        this.gifView.setTag(null);
        this.headPortrait.setTag(null);
        this.iconStatus.setTag(null);
        this.rarePortrait.setTag(null);
        this.text_0.setTag(null);
        this.text_1.setTag(null);
        this.text_2.setTag(null);
        this.text_3.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1L rather than OR-ing it replaces the all-ones start value;
            // hasPendingBindings stays true until executeBindings zeroes it.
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
            mDirtyFlags = 0;
        }
    }
}
