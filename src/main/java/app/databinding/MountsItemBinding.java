/*
 * Binds a layout rooted at a ConstraintLayout holding an SVGAImageView, an AnimView, a TextView
 * and a MountsLayout, and passes those four views to the parent binding. The public constructor
 * maps the tree into five slots. The private constructor casts them, clears the root's layout tag,
 * tags the root with this binding and calls invalidateAll. dirtyFlags records pending work:
 * invalidateAll sets it and asks for a rebind, and executeBindings resets it without changing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.MountsLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public class MountsItemBinding extends AnimMountBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    // View ids paired with their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.databinding.Resources2.IdValues.mounts_svga_image, 1);
        viewsWithIds.put(app.databinding.Resources2.IdValues.mounts_anim_view, 2);
        viewsWithIds.put(app.databinding.Resources2.IdValues.mounts_text, 3);
        viewsWithIds.put(app.databinding.Resources2.IdValues.mounts_layout, 4);
    }
    
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    
    public MountsItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Five slots: the root at 0, then mounts_svga_image, mounts_anim_view, mounts_text and
        // mounts_layout at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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
	
	private MountsItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 (the AnimView) is passed before slot 1 (the SVGAImageView). If an id's index
        // changes without updating this order, a cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (AnimView) bindings[2]
            , (SVGAImageView) bindings[1]
            , (MountsLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
