/*
 * Binds the medal_fragment layout and drives its two type tabs from the medalType and fragment
 * variables held by MedalFragmentBinding. Each setter sets the single dirty bit before the
 * superclass stores the value and schedules a rebind. executeBindings then clears the flags and,
 * if any bit was set, selects the tab that matches medalType. It also gives both tabs the fragment
 * as their click listener when the fragment implements View.OnClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the medal_fragment layout for MedalFragmentBinding. Every view is found by its binding
 * tag. The two type tabs are bound to the variables: the tab of medalType is selected, and taps go
 * to the fragment (MedalFragment.onClick switches the type).
 */
public class MedalFragmentBindingImpl extends MedalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.view.ViewGroup mboundView0;
    private final View typeOneTab;
    private final View typeTwoTab;
    private long mDirtyFlags = -1L;

    public MedalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only slot 0, the root, is tagged; the constructor finds the tabs by id instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MedalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.typeOneTab = root.findViewById(R.id.medal_type_one_tab);
        this.typeTwoTab = root.findViewById(R.id.medal_type_two_tab);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMedalType(int value) {
        synchronized (this) {
            // The bit is set before super stores the value and calls requestRebind, so the
            // scheduled pass sees a nonzero flag and does not return early.
            mDirtyFlags |= 0x1L;
        }
        super.setMedalType(value);
    }

    @Override
    public void setFragment(androidx.fragment.app.Fragment value) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.setFragment(value);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        // A null fragment, or one that is not a listener, yields null, which removes any earlier
        // listener from both tabs.
        View.OnClickListener listener = mFragmentValue instanceof View.OnClickListener
                ? (View.OnClickListener) mFragmentValue : null;
        // Only 1 and 2 select a tab. For example, medalType 2 selects the second tab and deselects
        // the first, while the default 0 leaves both unselected.
        typeOneTab.setSelected(mMedalTypeValue == 1);
        typeTwoTab.setSelected(mMedalTypeValue == 2);
        typeOneTab.setOnClickListener(listener);
        typeTwoTab.setOnClickListener(listener);
    }
}
