/*
 * Binds a ConstraintLayout holding a caption PictureView and a caption text to
 * PictureCaptionBinding2, with no data bound. The views are found once by id, and the only state
 * is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class PictureTextBinding12 extends PictureCaptionBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.captionPicture, 1);
        PictureTextBinding12.sViewsWithIds.put(Resources2.IdValues.captionText, 2);
    }

    public PictureTextBinding12(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Three slots: root at 0, picture at 1 and text at 2, matching the id table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, PictureTextBinding12.sIncludes, PictureTextBinding12.sViewsWithIds));
    }

    private PictureTextBinding12(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (PictureView) array[1], (TextView) array[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) array[0];
        // Clears the root's own layout tag before setRootTag stores this binding on it.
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
