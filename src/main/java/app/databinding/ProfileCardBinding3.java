/*
 * Binds a layout that has several top-level views instead of a single root. mapBindings walks
 * every root in the array, and roots[0] is passed to the superclass as the binding's root.
 * sViewsWithIds is null, so all nine slots are found by binding tag, and each tagged view then has
 * its tag cleared. Nothing is bound, so a rebind only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class ProfileCardBinding3 extends FrameGridBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public ProfileCardBinding3(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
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

    private ProfileCardBinding3(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 holds a TextView, which is cast and passed on like every other slot. The root
        // view is supplied separately as roots[0].
        super(bindingComponent, roots[0], 0, (FrameLayout) bindings[1], (PictureView) bindings[3], (ImageView) bindings[6], (PictureView) bindings[2], (PictureView) bindings[7], (TextView) bindings[0], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag(null);
        this.pictureView1.setTag(null);
        this.imageView.setTag(null);
        this.pictureView2.setTag(null);
        this.pictureView3.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // The array form of setRootTag tags each root with this binding, so the binding can be
        // found from any of them.
        this.setRootTag(roots);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
