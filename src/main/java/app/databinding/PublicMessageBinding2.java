/*
 * Binds a RelativeLayout root holding two custom views, one under the more id and one under
 * message, with no variables to bind. Construction maps three slots, passes the two views to the
 * base class and marks the binding dirty; executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.PublicMessageRecyclerView;
import com.ljx.view.FontResizeView;

public class PublicMessageBinding2 extends PublicMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more, 1);
        sViewsWithIds.put(R.id.message, 2);
    }
    // views
    private final RelativeLayout mRoot;

    /**
     * Nonzero from the start, so a pass counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PublicMessageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PublicMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (message) is passed before slot 1 (more), and the casts must match the view
        // classes in the layout.
        super(bindingComponent, root, 0
            , (FontResizeView) bindings[2]
            , (PublicMessageRecyclerView) bindings[1]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
