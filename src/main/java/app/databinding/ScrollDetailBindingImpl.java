/*
 * Binds the scroll_detail layout: a root ViewGroup plus five views that go to the
 * ScrollDetailBinding constructor. Setting the click handler sets bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock, then hands
 * the current handler to the button and the three text views whenever either bit was set. The
 * scroll view gets no listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the scroll_detail layout for ScrollDetailBinding. Every view is found by its binding
 * tag.
 */
public class ScrollDetailBindingImpl extends ScrollDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public ScrollDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root and slots 1 to 5 hold the button, scroll view and three
        // text views in the order the super constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // These views were found through their binding tags, so each tag is cleared once it has
        // been used.
        this.actionButton.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Any pending 0x1 is dropped, but the 0x3 mask still
            // sends the handler on the next pass.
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
        // The handler is stored before the bit is set, so the pass that runs after requestRebind
        // reads the new value.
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
            // Copying and zeroing in one lock means a setClickHandler racing with this pass either
            // lands before the copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClickHandler goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2. After only
            // setClickHandler they are 0x1, and 0x1 & 0x3 = 0x1. Both reach this branch; flags of
            // 0 skip it.
            this.actionButton.setOnClickListener(mClickHandler);
            this.titleText.setOnClickListener(mClickHandler);
            this.contentText.setOnClickListener(mClickHandler);
            this.footerText.setOnClickListener(mClickHandler);
        }
    }
}
