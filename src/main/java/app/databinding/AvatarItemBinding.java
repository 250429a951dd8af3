/*
 * Binds a layout whose root is a ConstraintLayout holding one PictureView, passing the picture to
 * the parent binding and keeping the root here. The public constructor maps the tree into two
 * slots: the root at 0 and avatar_picture at 1. The private constructor casts both slots.
 * dirtyFlags alone tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class AvatarItemBinding extends PictureOnlyRowBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    // View ids paired with their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.databinding.Resources2.IdValues.avatar_picture, 1);
    }
    
    private final ConstraintLayout rootLayout;
    /**
     * -1 means pending from construction until the first executeBindings runs.
     */
    private long dirtyFlags = -1L;
    
    public AvatarItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No data expressions are bound here, so clearing the flag is the whole rebind.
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
	
	private AvatarItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (PictureView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag read by mapBindings, then tags the root with this binding and
        // schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
