/*
 * Binds a layout with an avatar PictureView, title and content texts and an action Button to
 * PictureButtonBinding3, pushing no data into them. The views are resolved once from the id table.
 * The root ConstraintLayout is kept in mRoot and tagged with this binding. invalidateAll requests
 * one rebind, whose executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class PictureButtonBinding4 extends PictureButtonBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.avatarImage, 1);
        PictureButtonBinding4.sViewsWithIds.put(Resources2.IdValues.titleText, 2);
        PictureButtonBinding4.sViewsWithIds.put(Resources2.IdValues.contentText, 3);
        PictureButtonBinding4.sViewsWithIds.put(Resources2.IdValues.pictureActionButton, 4);
    }

    public PictureButtonBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Five slots: 0 for the root, and 1 to 4 for avatar, title, content and button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, PictureButtonBinding4.sIncludes, PictureButtonBinding4.sViewsWithIds));
    }

    private PictureButtonBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The texts are passed title (2) as textView and content (3) as detailView. Both are
        // TextView, so a mix-up raises no cast error.
        super(bindingComponent, view, 0, (PictureView) array[1], (Button) array[4], (TextView) array[2], (TextView) array[3]);
        // The -1 start value is overwritten by invalidateAll below, which sets 1 and schedules the
        // rebind.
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
        // From here until the scheduled executeBindings runs, hasPendingBindings returns true.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
