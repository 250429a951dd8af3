/*
 * Shows either a list or an empty-state view and puts a click listener on an image view, driven by
 * two variables, flag and clickListener. Each setter stores its value, sets its own bit (flag 0x1,
 * clickListener 0x2) and requests a rebind; invalidateAll sets the full-rebind bit 0x4.
 * executeBindings takes and clears the bits, then updates only the views whose variable bit or the
 * full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the matching layout for ContextListBinding. Every view is found by its binding tag.
 */
public class ContextListBindingImpl extends ContextListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x4L for a full rebind
    private long mDirtyFlags = -1L;

    public ContextListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root group and five children, from the empty layout to the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContextListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.EmptyLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evleto.live.component.view.ContextMenuRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.contextRecyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setFlag(boolean value) {
        this.flag = value;
        synchronized (this) {
            // ORing in the bit keeps any other pending bit, such as the full rebind set by the
            // constructor.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        // flag is true while the list has rows: the list shows, otherwise the empty view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            this.contextRecyclerView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }
}
