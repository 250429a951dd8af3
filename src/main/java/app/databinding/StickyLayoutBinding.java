/*
 * Binds a sticky layout holding two linear layouts, a list and seven text views. The static table
 * gives each id a slot, and mapBindings fills an eleven-slot array with slot 0 for the root. The
 * private constructor then casts each slot to the matching superclass parameter. No variables are
 * bound, so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.base.view.StickyLayout;

public class StickyLayoutBinding extends StickyLayoutBase {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.secondLayout, 1);
        sViewsWithIds.put(Resources2.IdValues.seventhText, 2);
        sViewsWithIds.put(Resources2.IdValues.sixthText, 3);
        sViewsWithIds.put(Resources2.IdValues.firstLayout, 4);
        sViewsWithIds.put(Resources2.IdValues.thirdText, 5);
        sViewsWithIds.put(Resources2.IdValues.fifthText, 6);
        sViewsWithIds.put(Resources2.IdValues.secondText, 7);
        sViewsWithIds.put(Resources2.IdValues.firstText, 8);
        sViewsWithIds.put(Resources2.IdValues.fourthText, 9);
        sViewsWithIds.put(Resources2.IdValues.recyclerView, 10);
    }

    private long mDirtyFlags = -1;

    public StickyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private StickyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order. For example,
        // firstLayout is slot 4 but is passed first, and firstText is slot 8 while seventhText is
        // slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[10]
                , (StickyLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.stickyLayout.setTag(null);
        setRootTag(root);
// rebind dirty flags
        invalidateAll();
    }
}
