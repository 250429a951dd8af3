/*
 * Binds a picture view and a text view that are both top-level roots of the layout, for the
 * PictureLabelBinding superclass. Because there are several roots, the views come from an array of
 * roots, and the first root is the one handed to the superclass. A dirty flag set by invalidateAll
 * and cleared by executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LiveRoomPictureBinding extends PictureLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map, so both views are located only by their binding tags, picture in slot 0 and text
     * in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LiveRoomPictureBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Size 2 matches the two tagged views, and there is no separate root slot.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private LiveRoomPictureBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.evleto.live.component.view.PictureView) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // Both tags are cleared after lookup, since the views are now held in fields.
        this.picture.setTag(null);
        this.text.setTag(null);
        // Records the binding on every root in the array, not only on roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Only clears the flag, because nothing is bound into the two views.
     */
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
