/*
 * Connects the date_range layout to the clickListener variable. Setting the listener or
 * invalidating sets bit 0x1 in a locked dirty mask and requests a rebind. The next executeBindings
 * takes that mask and attaches the listener to the start and end date rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the date_range layout for DateRangeBinding. Every view is found by its binding tag.
 */
public class DateRangeBindingImpl extends DateRangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public DateRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DateRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass attaches the listener even if
        // setClickListener is never called.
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
    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListenerValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** The layout's onClick: the start and end date rows call the clickListener variable. */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask in one locked step, so a setter running after this sets a
        // fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            View.OnClickListener listener = mClickListenerValue;
            for (int id : new int[]{com.evleto.live.R.id.selectStartDate, com.evleto.live.R.id.selectEndDate}) {
                View v = getRoot().findViewById(id);
                // Ids absent from the inflated tree give null and are skipped. A null listener is
                // passed through, which detaches the previous one.
                if (v != null) v.setOnClickListener(listener);
            }
        }
    }
}
