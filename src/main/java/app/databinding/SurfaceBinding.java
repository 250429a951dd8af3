/*
 * Binds a layout to a SurfaceView, a preview picture and a FrameLayout, and passes them with the
 * ConstraintLayout root to FrameSurfaceBinding. The root goes into the superclass, so this class
 * declares no root field of its own. mapBindings fills 4 slots. The constructor clears the root's
 * tag, attaches the binding and requests a rebind whose executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SurfaceBinding extends FrameSurfaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // surfaceView at slot 1, preview at 2, frame at 3; slot 0 is the root.
        viewIdMap.put(Resources2.IdValues.surfaceView, 1);
        viewIdMap.put(Resources2.IdValues.previewPictureView, 2);
        viewIdMap.put(Resources2.IdValues.frameLayout, 3);
    }

    public SurfaceBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = root + three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SurfaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order runs frame (3), preview (2), root (0), then surface (1).
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[3],
                (com.evleto.live.component.view.PictureView) bindings[2],
                (ConstraintLayout) bindings[0],
                (SurfaceView) bindings[1]
        );
        // rootLayout is the inherited field, since none is declared here; it must be set by now or
        // setTag throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
