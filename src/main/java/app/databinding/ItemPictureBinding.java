/*
 * Binds a layout rooted at a ConstraintLayout holding one PictureView and two TextViews, and hands
 * those three views to the parent binding. The public constructor maps the tree into four slots.
 * The private constructor casts them into the parent's constructor, clears the root's layout tag
 * and triggers the first rebind. dirtyFlags is the single piece of state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings checks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class ItemPictureBinding extends PictureTwoTextBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    // View ids paired with their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.databinding.Resources2.IdValues.item_picture, 1);
        viewsWithIds.put(app.databinding.Resources2.IdValues.item_text, 2);
        viewsWithIds.put(app.databinding.Resources2.IdValues.item_picture_text, 3);
    }
    
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    
    public ItemPictureBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Four slots: the root at 0, then item_picture, item_text and item_picture_text at 1, 2
        // and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
	
	private ItemPictureBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 3 and 2 are swapped relative to index order, so item_picture_text is the second
        // argument and item_text the third. Changing either id's index means changing this order
        // too.
        super(bindingComponent, root, 0
            , (PictureView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
