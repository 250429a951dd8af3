/*
 * Switches a list screen between an empty placeholder and its recycler view from one boolean,
 * emptyFlag. setEmptyFlag stores the value, sets dirty bit 0x1, notifies observers of property 4
 * and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings runs its work when
 * either bit is set, reads emptyFlag, and gives the two views opposite visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContextMenuBinding extends EmptyListBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three slots come from layout tags, which the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    public ContextMenuBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEmptyFlag(boolean expanded)
    {
        // Stored before the dirty bit is set, so a rebind triggered in between already reads the
        // new value.
        this.emptyFlag = expanded;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the property id observers see for this flag.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.emptyFlag;
        int emptyExpandableViewAndroidViewViewGONE = 0;
        int emptyExpandableViewAndroidViewViewGONERecyclerViewViewVISIBLERecyclerViewAndroidViewViewGONE = 0;

        // Mask 0x3 covers both setEmptyFlag (0x1) and invalidateAll (0x2), so either path
        // recomputes the visibilities.
        if ((dirtyFlags & 0x3L) != 0)
        {

            if ((dirtyFlags & 0x3L) != 0)
            {
                if (expanded)
                {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else
                {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // read expanded ? View.GONE : View.VISIBLE
            emptyExpandableViewAndroidViewViewGONE = (expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read expanded ? View.VISIBLE : View.GONE
            emptyExpandableViewAndroidViewViewGONERecyclerViewViewVISIBLERecyclerViewAndroidViewViewGONE = (expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: emptyFlag true gives emptyLayout GONE and recyclerView VISIBLE; false gives the
        // reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0)
        {
            this.emptyLayout.setVisibility(emptyExpandableViewAndroidViewViewGONE);
            this.recyclerView.setVisibility(emptyExpandableViewAndroidViewViewGONERecyclerViewViewVISIBLERecyclerViewAndroidViewViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets only bit 0x2; bit 0x1 belongs to setEmptyFlag, though both lead to the same
            // work.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    private ContextMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 0 is the ConstraintLayout root, kept by the superclass as rootLayout, with
        // emptyLayout in slot 1 and recyclerView in slot 2.
        super(bindingComponent, root, 0, (com.evleto.live.component.view.EmptyLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.evleto.live.component.view.ContextMenuRecyclerView) bindings[2]);
        this.emptyLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
