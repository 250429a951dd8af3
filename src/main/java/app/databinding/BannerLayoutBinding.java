/*
 * Binds a layout with a ConstraintLayout root and one Banner, giving the Banner to BannerBinding2
 * and binding no data. Construction maps the views, tags the root view with this binding and
 * requests a rebind; executeBindings then just resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public class BannerLayoutBinding extends BannerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.banner, 1);
    }

    public BannerLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Two slots are requested: 0 for the root and 1 for the banner id registered in the static
        // block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, BannerLayoutBinding.sIncludes, BannerLayoutBinding.sViewsWithIds));
    }

    private BannerLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (Banner) array[1]);
        // Starting at -1 sets every bit, but invalidateAll below replaces it with 1 straight away.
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
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
