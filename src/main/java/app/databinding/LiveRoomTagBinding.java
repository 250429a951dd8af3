/*
 * Binds a tag row with a picture, a title, a tag text and a description inside a constraint-layout
 * root, for the PictureTextBinding9 superclass. The layout has no binding expressions. The only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveRoomTagBinding extends PictureTextBinding9 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four id entries fill slots 1 to 4, and the root sits in slot 0, giving the array size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.pictureView, 1);
        sViewsWithIds.put(app.res.ResourceIds.tagText, 2);
        sViewsWithIds.put(app.res.ResourceIds.titleText, 3);
        sViewsWithIds.put(app.res.ResourceIds.tagDescriptionText, 4);
    }

    private final ConstraintLayout mRoot;
    /**
     * Reset to 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveRoomTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: the picture, the title (slot 3), the description (slot 4), then the
        // tag text (slot 2).
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.PictureView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after lookup.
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
