/*
 * Binds a user card layout to typed fields: a ConstraintLayout, an ImageView, a PictureView and
 * three TextViews go to the parent binding, and the outer ConstraintLayout is kept here. The
 * public constructor maps the view tree into seven slots. The private constructor casts them, then
 * tags the root and marks the binding dirty. dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class ItemUserCardBinding extends CardImageBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    // View ids paired with their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.databinding.Resources2.IdValues.user_card_image, 1);
        viewsWithIds.put(app.databinding.Resources2.IdValues.user_card_picture, 2);
        viewsWithIds.put(app.databinding.Resources2.IdValues.user_card_layout, 3);
        viewsWithIds.put(app.databinding.Resources2.IdValues.user_card_first_text, 4);
        viewsWithIds.put(app.databinding.Resources2.IdValues.user_card_second_text, 5);
        viewsWithIds.put(app.databinding.Resources2.IdValues.user_card_third_text, 6);
    }
    
    /**
     * Holds slot 0, the outer root, which is a different view from the user_card_layout
     * ConstraintLayout in slot 3.
     */
    private final ConstraintLayout rootLayout3;
    private long dirtyFlags = -1L;
    
    public ItemUserCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Seven slots: the root at 0 plus the six ids in viewsWithIds at 1 to 6.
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
        requestRebind();
    }
	
	private ItemUserCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order: slots 3, 1 and 2, then the texts as 6, 4
        // and 5. So user_card_third_text is passed before the first and second texts.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[1]
            , (PictureView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
