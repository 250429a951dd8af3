/*
 * Binds a ConstraintLayout-rooted layout holding a single picture view to PictureOnlyBinding.
 * mapBindings fills 2 slots. The private constructor casts the picture, keeps the root, clears its
 * tag, attaches this binding and calls invalidateAll. executeBindings then only resets dirtyFlags,
 * which hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PictureBinding6 extends PictureOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * All bits set, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The only mapped id, at slot 1; slot 0 is the root.
        viewIdMap.put(Resources2.IdValues.avatarView, 1);
    }

    public PictureBinding6(DataBindingComponent bindingComponent, View root) {
        // 2 slots: root + avatarView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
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
            // Non-zero means pending; the lock keeps this write and the reset in executeBindings
            // from interleaving.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private PictureBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.evleto.live.component.view.PictureView) bindings[1]
        );
        // Slot 0 must be a ConstraintLayout, or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
