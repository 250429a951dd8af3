/*
 * Binds a room card layout that has no bound values. The root ConstraintLayout is kept from slot
 * 0. ImageTextBinding6 receives an ImageView, a PictureView and a TextView from slots 3, 1 and 2,
 * all matched through sparseIds. The constructor's invalidateAll() leaves one pass pending, and
 * that pass just resets dirtyFlags, so hasPendingBindings() is false afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import com.evleto.live.component.view.PictureView;

public class RoomCardBindingImpl extends ImageTextBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * All bits are set until the constructor's invalidateAll() narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RoomCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 and the three ids in sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // Keys are view ids and values are slot indexes. Slot 3 must stay the ImageView, because
        // the constructor casts it so.
        sparseIds.put(ResourceIds.j4, 1);
        sparseIds.put(ResourceIds.Ne, 2);
        sparseIds.put(ResourceIds.i4, 3);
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
            // Only bit 0x1 is used. executeBindings() clears all bits without reading them.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RoomCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
            , (ImageView) objects[3]
            , (PictureView) objects[1]
            , (TextView) objects[2]
            );
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root is the one tagged view here; the others were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
