/*
 * Binds a layout whose root ConstraintLayout holds an avatar image and a title text, handing both
 * views to DraweeTextBinding and pushing no data into them. The constructor resolves the views
 * once through mapBindings. Then invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings, when it runs, only clears the dirty flag, so hasPendingBindings turns false
 * after that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarTextBinding2 extends DraweeTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        // Slots 1 and 2 of the mapped array receive the two id-mapped views below. Slot 0 is left
        // for the root, which is why mapBindings is asked for 3 slots.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.avatarImage, 1);
        AvatarTextBinding2.sViewsWithIds.put(Resources2.IdValues.titleText, 2);
    }

    public AvatarTextBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, AvatarTextBinding2.sIncludes, AvatarTextBinding2.sViewsWithIds));
    }

    private AvatarTextBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (SimpleDraweeView) array[1], (TextView) array[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) array[0];
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
