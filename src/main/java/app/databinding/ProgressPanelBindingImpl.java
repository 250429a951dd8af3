/*
 * Binds a progress panel layout that has no bound values into the fields of ProgressBinding. The
 * root ConstraintLayout comes from slot 0. A ProgressBar, two PictureViews and three TextViews are
 * found through sparseIds. invalidateAll() in the constructor sets bit 0x1 and requests a rebind,
 * and that pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import com.evleto.live.component.view.PictureView;

public class ProgressPanelBindingImpl extends ProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    private long dirtyFlags = -1L;

    public ProgressPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids in sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        sparseIds.put(ResourceIds.d8, 1);
        sparseIds.put(ResourceIds.f8, 2);
        sparseIds.put(ResourceIds.Xc, 3);
        sparseIds.put(ResourceIds.S7, 4);
        sparseIds.put(ResourceIds.Nb, 5);
        sparseIds.put(ResourceIds.hh, 6);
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

    private ProgressPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Slot 0 goes to the superclass as its ConstraintLayout argument, so this class keeps no
        // root field of its own.
        super(bindingComponent, root, 0
            , (ConstraintLayout) objects[0]
            , (ProgressBar) objects[4]
            , (PictureView) objects[1]
            , (PictureView) objects[2]
            , (TextView) objects[5]
            , (TextView) objects[3]
            , (TextView) objects[6]
            );
        // Only the root's tag is cleared, because the six other views were matched by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
