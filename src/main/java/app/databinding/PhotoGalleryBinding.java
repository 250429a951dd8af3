/*
 * Binds a layout inflated as several root views, holding a TextView label in slot 0 and a
 * PictureView in slot 1. No expressions are bound, so executeBindings only clears the dirty flags,
 * which invalidateAll sets to 0x1 and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class PhotoGalleryBinding extends PhotoGalleryBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; mapBindings fills both of its 2 slots from binding
     * tags, and the constructor then clears those tags on picture and label.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public PhotoGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private PhotoGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root stands as the binding's root view, so roots must hold at least one
        // element.
        super(bindingComponent, roots[0], 0
            , (PictureView) bindings[1]
            , (TextView) bindings[0]
            );
        this.picture.setTag(null);
        this.label.setTag(null);
        // Records this binding on every root in the array, not only the first.
        setRootTag(roots);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
