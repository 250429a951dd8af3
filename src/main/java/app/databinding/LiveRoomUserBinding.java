/*
 * Binds a user row with a picture, a title, an age-and-sex block, an icon picture, three text
 * lines and an action button, for the AgeSexCardBinding superclass. The constructor finds the
 * views by id, stores the root and calls invalidateAll. No view values are bound. executeBindings
 * only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveRoomUserBinding extends AgeSexCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight id entries fill slots 1 to 8, and the root in slot 0 is found by tag, which gives the
     * array size of 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.pictureView, 1);
        sViewsWithIds.put(app.res.ResourceIds.titleText, 2);
        sViewsWithIds.put(app.res.ResourceIds.ageSexLayout, 3);
        sViewsWithIds.put(app.res.ResourceIds.iconPicture, 4);
        sViewsWithIds.put(app.res.ResourceIds.secondaryText, 5);
        sViewsWithIds.put(app.res.ResourceIds.detailText, 6);
        sViewsWithIds.put(app.res.ResourceIds.noteText, 7);
        sViewsWithIds.put(app.res.ResourceIds.actionButton, 8);
    }

    private final ConstraintLayout mRoot;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LiveRoomUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: the age-and-sex layout (slot 3), the main picture (slot 1), the icon
        // picture (slot 4), the button (slot 8), then the note, secondary, detail and title texts
        // (slots 7, 5, 6, 2).
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it is held in mRoot.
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
