/*
 * Binds a user card layout whose views carry no data expressions, so it only gathers its views
 * once and tracks a single dirty bit. The public constructor collects the views into an array with
 * mapBindings and hands it to the private constructor. That constructor passes six children to the
 * superclass and keeps the ConstraintLayout root. executeBindings has nothing to apply and only
 * clears the bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class AgeSexLevelBinding extends UserCardBinding2
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root, so
     * the six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.mainImage, 1);
        sViewsWithIds.put(ResourceIds.userCardText, 2);
        sViewsWithIds.put(ResourceIds.vipImage, 3);
        sViewsWithIds.put(ResourceIds.ageSexLayout, 4);
        sViewsWithIds.put(ResourceIds.userLevelLayout, 5);
        sViewsWithIds.put(ResourceIds.userCardButton, 6);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1;
    public AgeSexLevelBinding(DataBindingComponent bindingComponent, View root)
    {
        // The count 7 sizes the bindings array: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private AgeSexLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are passed in the superclass's parameter order, not slot order; slot 4
        // (ageSexLayout) goes first.
        super(bindingComponent, root, 0, (com.evleto.live.component.view.AgeSexLayout) bindings[4], (android.widget.Button) bindings[6], (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.TextView) bindings[2], (com.evleto.live.component.view.UserLevelLayout) bindings[5], (com.evleto.live.component.view.VipImageView) bindings[3]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
