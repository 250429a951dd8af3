/*
 * Binds a layout whose root view is itself a PictureView, so there are no inner ids to map and the
 * single binding slot is the root. The private constructor hands that view to the parent binding,
 * clears its layout tag and triggers the first rebind. dirtyFlags tracks whether that rebind is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class PhotoItemBinding extends PictureOnlyCardBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        // With no child ids, mapBindings on a one-slot array fills only index 0, the root.
        viewsWithIds = null;
    }
    
    private long dirtyFlags = -1L;
    
    public PhotoItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
	
	private PhotoItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (PictureView) bindings[0]
            );
        // pictureView is the parent's field, set by the super call above, and here it is the root
        // view itself.
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
