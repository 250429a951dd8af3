/*
 * Binds a layout whose roots are given as an array. mapBindings scans them into a one-slot array
 * whose slot 0 is the text view, and no extra ids are looked up because sViewsWithIds is null.
 * With no variables bound, executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding3 extends SingleTextBase {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SingleTextBinding3(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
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

    private SingleTextBinding3(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass receives roots[0] as its root, while setRootTag below tags every root in
        // the array with this binding.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(roots);
// rebind dirty flags
        invalidateAll();
    }
}
