/*
 * Binds a refresh layout holding an empty-state view, a load-more list and a decor image, and
 * switches between the empty view and the list using a loading flag. setLoading stores the flag,
 * sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings then
 * reads the flag and sets both visibilities in a single pass, so the two views end each pass with
 * opposite visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LiveRoomEmptyBinding extends EmptyLoadMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the decor image is found by id. The refresh layout (slot 0), empty layout (slot 1) and
     * list (slot 2) are found by tag, which is why the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.decorImage, 3);
    }

    /**
     * The constructor's invalidateAll replaces this with 2, so the first pass applies the
     * visibilities.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveRoomEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.EmptyLayout) bindings[1]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[2]
            , (com.evleto.live.component.view.RefreshLayout) bindings[0]
        );
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setLoading call that lands after this point sets bit
        // 0 again and triggers another pass.
        boolean loading = this.loading;
        int emptyVisibility = 0;
        int listVisibility = 0;
        // Bit 0: loading changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                if (loading) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }
            // Example: loading true gives emptyLayout GONE and recyclerView VISIBLE. Loading false
            // gives emptyLayout VISIBLE and recyclerView GONE.
            emptyVisibility = loading ? View.GONE : View.VISIBLE;
            listVisibility = loading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            this.emptyLayout.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


}
