/*
 * Binds a frame layout of images. mapBindings fills five slots: slot 0 is the root
 * ConstraintLayout kept here, and slots 1–4 are found by view id and passed to
 * GiftAnimationBinding. There are no variables, so dirtyFlags only signals a pending pass.
 * invalidateAll sets it to 1, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.opensource.svgaplayer.SVGAImageView;
import resources.IdValues;

public class ImageFrameBinding extends GiftAnimationBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slot 1 is the frame image, 2 the animation view, 3 the frame container and 4 the picture
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        sViewsWithIds.put(IdValues.iv_frame, 1);
        sViewsWithIds.put(IdValues.svga_frame, 2);
        sViewsWithIds.put(IdValues.fl_frame_container, 3);
        sViewsWithIds.put(IdValues.iv_frame_picture, 4);
    }

    public ImageFrameBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots, indices 0–4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No views are bound; the pass just marks itself done.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ImageFrameBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass: the container from slot 3 comes first, then slots
        // 1, 2 and 4.
        super(bindingComponent, view, 0, (FrameLayout) objArr[3], (ImageView) objArr[1], (SVGAImageView) objArr[2], (PictureView) objArr[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules one empty pass so hasPendingBindings turns false afterwards.
        invalidateAll();
    }
}
