package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.RefreshLayout;

/**
 * Concrete binding for the refresh-plus-list layout. This layout has no bound variables.
 */
public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the bindings array. Only recyclerView needs an entry; the root
     * refresh layout takes slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(res.IdValues.recyclerView, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long dirtyFlags = -1L;
    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array: slot 0 for the root and slot 1 for recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed. The casts must match the slots: 1 is
        // recyclerView, 0 is the root RefreshLayout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RefreshLayout) bindings[0]
            );
        // The root's tag is cleared once mapping is done, so later code finds null there.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field has been assigned.
        invalidateAll();
    }

    // clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Uses the same lock as hasPendingBindings() and invalidateAll(), so a read never interleaves with a write of
                // dirtyFlags.
                dirtyFlags = 0;
        }
    }

    // true while any flag is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit exists because the layout has no variables. The value goes from -1
            // to 1 here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
