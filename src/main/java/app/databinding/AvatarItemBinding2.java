/*
 * Holds typed references to an avatar image and a caption text inside a FrameLayout root, with
 * nothing bound to them. The public constructor walks the view tree once through mapBindings. The
 * private constructor casts the resulting slots and passes them to the superclass. A rebind pass
 * only resets the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;

import resources.IdValues;

public class AvatarItemBinding2 extends CircleTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRoot;
    private long mDirtyFlags;

    public AvatarItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * No expressions are bound, so a pass does nothing except clear the flag that
     * hasPendingBindings reports.
     */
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

    private AvatarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array. The root always takes slot 0, so
        // these two ids fill slots 1 and 2 of the 3 requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdValues.avatarImage, 1);
        sViewsWithIds.put(IdValues.captionText, 2);
    }
}
