/*
 * Gives typed access to a tab indicator and a view pager inside an inflated root. mapBindings
 * reads only the root slot, so the two views are fetched with findViewById afterwards. The
 * constructor then registers on the root and invalidates, and executeBindings just clears the flag
 * word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of the contact_fragment layout: the tab bar and the pager under it, found by id. It binds
 * no variables.
 */
public class ContactFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager pager;

    // views
    @NonNull
    private final View mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ContactFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: mapBindings maps only the root, and the indicator and pager are not part of
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContactFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // findViewById searches the root and its descendants; both lookups run in the constructor
        // because the fields are final.
        this.indicator = root.findViewById(R.id.contact_indicator);
        this.pager = root.findViewById(R.id.contact_pager);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
