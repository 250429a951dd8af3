/*
 * Binds a paging home screen layout that has no bound values. Slot 0 holds the root
 * ConstraintLayout kept here. Slots 1 to 3 give PagerBinding2 a ViewPager, a plain View and a
 * RecyclerView, passed in the superclass's argument order 3, 2, 1. invalidateAll() in the
 * constructor leaves one pass pending, and that pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.res.ResourceIds;

public class HomePagerBindingImpl extends PagerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * All bits are set until the constructor's invalidateAll() narrows it to 0x1, and it is zero
     * after the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public HomePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns 4 slots: index 0 is the root, and 1 to 3 follow sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        sparseIds.put(ResourceIds.Bi, 1);
        sparseIds.put(ResourceIds.ti, 2);
        sparseIds.put(ResourceIds.ci, 3);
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

    private HomePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
            , (RecyclerView) objects[3]
            , (View) objects[2]
            , (ViewPager) objects[1]
            );
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root is the one view with a tag to clear, because the three others were matched by
        // id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
