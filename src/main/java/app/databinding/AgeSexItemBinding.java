/*
 * Binds an item layout to typed fields: an AgeSexLayout, an ImageView, two PictureViews and two
 * TextViews go to the parent binding, and the outer ConstraintLayout is kept here. The public
 * constructor maps the view tree once into an array. The private constructor casts the slots,
 * marks the root and queues the first rebind. dirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it without touching any view, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;

public class AgeSexItemBinding extends AgeSexPicturesBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    // View ids paired with their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.databinding.Resources2.IdValues.age_sex_item_first_picture, 1);
        viewsWithIds.put(app.databinding.Resources2.IdValues.item_text, 2);
        viewsWithIds.put(app.databinding.Resources2.IdValues.age_sex_item_image, 3);
        viewsWithIds.put(app.databinding.Resources2.IdValues.age_sex_layout, 4);
        viewsWithIds.put(app.databinding.Resources2.IdValues.age_sex_item_text, 5);
        viewsWithIds.put(app.databinding.Resources2.IdValues.age_sex_item_second_picture, 6);
    }
    
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work before its first
     * executeBindings. It is only read or written under the instance lock.
     */
    private long dirtyFlags = -1L;
    
    public AgeSexItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Seven slots: index 0 holds the root, and indices 1 to 6 hold the ids listed in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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
        // Called after the lock is released, so the rebind is scheduled without holding it.
        requestRebind();
    }
	
	private AgeSexItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order: slot 4 (age_sex_layout)
        // first, then 3, 6, 2, 1 and 5. A changed index in viewsWithIds must be matched here, or a
        // cast fails.
        super(bindingComponent, root, 0
            , (AgeSexLayout) bindings[4]
            , (ImageView) bindings[3]
            , (PictureView) bindings[6]
            , (TextView) bindings[2]
            , (PictureView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read. setRootTag then stores this binding on the
        // root, and invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
