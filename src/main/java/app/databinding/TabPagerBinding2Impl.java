/*
 * Binds a seven-view layout whose root is itself one of the named views, so no separate root field
 * is kept. A click listener is the one variable: setClickHandler sets bit 0x1, invalidateAll sets
 * 0x2. When executeBindings sees either bit, it gives the listener to the icon, close and title
 * views. The flow layout, tab indicator and pager are only mapped and untagged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the follow_group_fragment layout for TabPagerBinding2. Every view is found by its
 * binding tag.
 */
public class TabPagerBinding2Impl extends TabPagerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public TabPagerBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, 0 to 6; slot 0 is the root ConstraintLayout, passed to the base as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evleto.live.component.view.FlowLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        // rootLayout is slot 0, the root itself, so this clears the root's binding tag.
        this.rootLayout.setTag(null);
        this.flowLayout.setTag(null);
        this.iconImage.setTag(null);
        this.closeImage.setTag(null);
        this.tabIndicator.setTag(null);
        this.titleText.setTag(null);
        this.contentPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 bit, but 0x2 still passes the 0x3 test in
            // executeBindings, so the listener is applied anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized (this) {
            // Example: after a rebind the flags are 0; this makes them 0x1, and 0x1 & 0x3 is
            // nonzero, so the next executeBindings sets the new listener on all three views.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClickHandler goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only these three views get the listener; taps on the other four mapped views do not
            // reach it through this binding.
            this.iconImage.setOnClickListener(mClickHandler);
            this.closeImage.setOnClickListener(mClickHandler);
            this.titleText.setOnClickListener(mClickHandler);
        }
    }
}
