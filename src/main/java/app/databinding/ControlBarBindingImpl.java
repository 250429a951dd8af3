/*
 * Binds a control bar layout that has no bound values. Slot 0 is the root ConstraintLayout kept
 * here. Slots 1 to 5, matched through sparseIds, give PictureButtonBinding2 its PictureView, its
 * Button and three TextViews. The constructor ends with invalidateAll(), which sets bit 0x2 and
 * requests a rebind, and the pass that follows only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import com.evleto.live.component.view.PictureView;

public class ControlBarBindingImpl extends PictureButtonBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * -1L until the constructor's invalidateAll() sets it to 0x2, then zero after the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ControlBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at index 0 plus one per sparseIds entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // The value is the array index. Slot 1 ends up as the last superclass argument, a
        // TextView, and slot 5 as the Button.
        sparseIds.put(ResourceIds.Zg, 1);
        sparseIds.put(ResourceIds.j4, 2);
        sparseIds.put(ResourceIds.Je, 3);
        sparseIds.put(ResourceIds.pd, 4);
        sparseIds.put(ResourceIds.pa, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag used here. executeBindings() clears all bits without reading them.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ControlBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // The arguments follow the superclass constructor's order, not slot order, so the slots
        // read 2, 5, 4, 3, 1.
        super(bindingComponent, root, 0
            , (PictureView) objects[2]
            , (Button) objects[5]
            , (TextView) objects[4]
            , (TextView) objects[3]
            , (TextView) objects[1]
            );
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
