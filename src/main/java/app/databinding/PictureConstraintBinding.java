/*
 * Binds a constraint container that holds one picture view. The public constructor has the data
 * binding library map the root into a two-slot array: slot 0 is the root container and slot 1 is
 * the picture found by id. With no variables to bind, executeBindings just zeroes mDirtyFlags, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class PictureConstraintBinding extends ItemBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.pictureView, 1);
    }

    private final ConstraintLayout pictureContainer;

    private long mDirtyFlags = -1;

    public PictureConstraintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PictureConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PictureView) bindings[1]
        );
        // The container's plain tag is cleared once mapBindings has read it. setRootTag then links
        // the root back to this binding.
        this.pictureContainer = (ConstraintLayout) bindings[0];
        this.pictureContainer.setTag(null);
        setRootTag(root);
// rebind dirty flags
        invalidateAll();
    }
}
