/*
 * Binds a layout holding an inner ConstraintLayout, an image, a MagicIndicator and a ViewPager to
 * MagicIndicatorBindingBase, with no data bound. Views are resolved once by id, the root is tagged
 * with this binding, and a rebind is requested. The indicator and pager are only handed over as
 * fields; nothing here connects them to each other.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorBinding extends MagicIndicatorBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.indicatorLayout, 1);
        MagicIndicatorBinding.sViewsWithIds.put(Resources2.IdValues.indicatorImage, 2);
        MagicIndicatorBinding.sViewsWithIds.put(Resources2.IdValues.magicIndicator, 3);
        MagicIndicatorBinding.sViewsWithIds.put(Resources2.IdValues.viewPager, 4);
    }

    public MagicIndicatorBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Five slots: the root at 0 and the four ids at 1 to 4, passed to the superclass in that
        // same order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, MagicIndicatorBinding.sIncludes, MagicIndicatorBinding.sViewsWithIds));
    }

    private MagicIndicatorBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ConstraintLayout) array[1], (ImageView) array[2], (MagicIndicator) array[3], (ViewPager) array[4]);
        this.mDirtyFlags = -1L;
        // The outer root stays private in mRoot, while the inner ConstraintLayout at slot 1 is the
        // one handed to the superclass.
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
