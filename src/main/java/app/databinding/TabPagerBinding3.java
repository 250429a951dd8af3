/*
 * Binds a layout rooted at a ConstraintLayout holding a MagicIndicator and a ViewPager, passing
 * both to the parent binding. The public constructor maps the tree into three slots. The private
 * constructor casts them, clears the root tag, tags the root with this binding and marks it dirty.
 * dirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabPagerBinding3 extends IndicatorPagerBinding2  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    // View ids paired with their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.databinding.Resources2.IdValues.tab_indicator, 1);
        viewsWithIds.put(app.databinding.Resources2.IdValues.tab_view_pager, 2);
    }
    
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    
    public TabPagerBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root at 0, tab_indicator at 1 and tab_view_pager at 2, matching
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
	
	private TabPagerBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 must hold a MagicIndicator and slot 2 a ViewPager, or the cast throws.
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is queued only after every field is assigned.
        invalidateAll();
    }
}
