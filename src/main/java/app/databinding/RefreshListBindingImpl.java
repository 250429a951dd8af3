package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

/**
 * Binding for a refreshable list with an empty-state view whose visibility follows the refreshing
 * flag.
 */
public class RefreshListBindingImpl extends LoadMoreBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final EmptyLayout emptyLayout;

    public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the RefreshLayout, 1 the EmptyLayout, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = null;
    }

    /**
     * The value is stored before bit 0x1 is marked, so executeBindings() reads the new value when it sees the
     * bit.
     */
    @Override
    public void setRefreshing(boolean value) {
        this.refreshing = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change made while executeBindings() runs sets a fresh
        // bit rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean refreshing = this.refreshing;
        int refreshingViewGONEViewVISIBLE = 0;
        int refreshingViewVISIBLEViewGONE = 0;

        // The 0x3 mask covers bit 0x1 (refreshing changed) and bit 0x2 (first bind). Either one
        // recomputes both visibilities, so the views are set even if refreshing was never
        // assigned.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(refreshing) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                refreshingViewGONEViewVISIBLE = ((refreshing) ? (View.GONE) : (View.VISIBLE));
                refreshingViewVISIBLEViewGONE = ((refreshing) ? (View.VISIBLE) : (View.GONE));
        }
        // While refreshing the empty view is hidden and the list is shown
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyLayout.setVisibility(refreshingViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(refreshingViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the first-bind bit that executeBindings() tests together with 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
            , (LoadMoreRecyclerView) objects[2]
            , (RefreshLayout) objects[0]
            );
        // EmptyLayout is not part of the superclass, so this class keeps it itself.
        this.emptyLayout = (EmptyLayout) objects[1];
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
