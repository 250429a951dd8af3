/*
 * Binds a row with a leading icon, three text views and a trailing icon inside a constraint-layout
 * root for the ImageTextBinding5 superclass. The layout has no binding expressions, so a dirty
 * flag is the only state. invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveRoomGiftBinding extends ImageTextBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five inner views (slots 1 to 5) are found by id. Slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.leadingIcon, 1);
        sViewsWithIds.put(app.res.ResourceIds.headingText, 2);
        sViewsWithIds.put(app.res.ResourceIds.primaryLabelText, 3);
        sViewsWithIds.put(app.res.ResourceIds.secondaryLabelText, 4);
        sViewsWithIds.put(app.res.ResourceIds.trailingIcon, 5);
    }

    private final ConstraintLayout mRoot;
    /**
     * Set to 1 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomGiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LiveRoomGiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: both icons first (slots 1 and 5), then the texts
        // from slot 4 down to slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the view is held in mRoot.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


}
