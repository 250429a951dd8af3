/*
 * Binds a layout of eight text views under one root group, with one variable, a click listener.
 * setClickHandler sets bit 0x1 and invalidateAll sets bit 0x2, and each asks for a rebind.
 * executeBindings takes and zeroes the flags under the lock. If either bit was set, it then hands
 * the listener to all eight views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_room_settings layout for StatsBinding2. Every view is found by its binding
 * tag.
 */
public class StatsBinding2Impl extends StatsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public StatsBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 is the root group and slots 1 to 8 are the text views, in the order the
        // base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StatsBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind happens only after every field and tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending 0x1 bit. That does no harm, since 0x2
            // alone still passes the 0x3 mask in executeBindings.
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
    public void setClickHandler(View.OnClickListener value) {
        // The field is written before the flag is set under the lock, so a rebind that sees bit
        // 0x1 reads the new listener.
        this.clickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setClickHandler call that lands
            // during the binding sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickHandler goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the
            // listener field is applied even when setClickHandler was never called; it is then
            // null.
            this.firstText.setOnClickListener(clickHandler);
            this.secondText.setOnClickListener(clickHandler);
            this.thirdText.setOnClickListener(clickHandler);
            this.fourthText.setOnClickListener(clickHandler);
            this.fifthText.setOnClickListener(clickHandler);
            this.sixthText.setOnClickListener(clickHandler);
            this.seventhText.setOnClickListener(clickHandler);
            this.eighthText.setOnClickListener(clickHandler);
        }
    }
}
