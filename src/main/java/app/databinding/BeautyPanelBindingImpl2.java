/*
 * Binds a layout of a root group and seven tagged views, with no variables. The public constructor
 * gathers eight views by tag. The private one hands seven to the base constructor in a fixed
 * order, clears every tag, registers the binding on the root and queues a rebind. The overrides
 * share mDirtyFlags under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_channel_select layout for BeautyPanelBinding. Every view is found by its
 * binding tag.
 */
public class BeautyPanelBindingImpl2 extends BeautyPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public BeautyPanelBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root group, 1 the BeautyView, 2 and 3 Buttons, and 4 to 7
        // TextViews, the same order the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BeautyPanelBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is positional, so swapping two tagged views of different types makes
        // construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.BeautyView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Tags were needed only to find the views during mapping, so each one is cleared once the
        // view is held.
        this.mboundView0.setTag(null);
        this.beautyView.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
