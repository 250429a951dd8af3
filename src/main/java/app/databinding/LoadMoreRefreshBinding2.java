/*
 * Binds a refresh layout that wraps a load-more list. The public constructor has the data binding
 * library map the root into a two-slot array, and the private one passes slots 1 and 0 to the
 * superclass. No variables are bound, so executeBindings only clears the dirty flags. The
 * constructor ends with invalidateAll, which marks the binding dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public class LoadMoreRefreshBinding2 extends FragmentLiveListBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recyclerView id goes to slot 1 because slot 0 holds the root, which the private
        // constructor casts to RefreshLayout.
        sViewsWithIds.put(Resources2.IdValues.recyclerView, 1);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public LoadMoreRefreshBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private LoadMoreRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LoadMoreRecyclerView) bindings[1]
                , (RefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(root);
// rebind dirty flags
        invalidateAll();
    }
}
