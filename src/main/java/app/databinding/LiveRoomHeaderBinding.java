/*
 * Binds a card-style header with a content area, picture, title, description, an info row with an
 * icon and label, and a button, and passes the views to the ButtonCardBinding superclass. No view
 * values are bound here. The dirty flag set by invalidateAll and cleared by executeBindings only
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveRoomHeaderBinding extends ButtonCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight id entries fill slots 1 to 8, and the root in slot 0 is found by its tag, which gives
     * the array size of 9 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.contentLayout, 1);
        sViewsWithIds.put(app.res.ResourceIds.cardPicture, 2);
        sViewsWithIds.put(app.res.ResourceIds.cardTitleText, 3);
        sViewsWithIds.put(app.res.ResourceIds.cardDescriptionText, 4);
        sViewsWithIds.put(app.res.ResourceIds.cardInfoLayout, 5);
        sViewsWithIds.put(app.res.ResourceIds.cardIcon, 6);
        sViewsWithIds.put(app.res.ResourceIds.cardLabelText, 7);
        sViewsWithIds.put(app.res.ResourceIds.cardButton, 8);
    }

    private final ConstraintLayout mRoot;
    /**
     * Starts at -1, and the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LiveRoomHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slot order. For example, the icon (slot
        // 6) comes before the info layout (slot 5), and the button (slot 8) comes before the label
        // (slot 7).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clearing the root's tag leaves no leftover binding tags in the tree.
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
