/*
 * Binds a layout rooted at a custom tree layout whose three images and two texts have no data
 * expressions. The public constructor collects six views into an array. The private one passes the
 * five children to the superclass and keeps the root. Each binding pass only clears the one dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class GetTreeBinding extends ImageTextBinding4
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.treeFirstImage, 1);
        sViewsWithIds.put(ResourceIds.treeFirstText, 2);
        sViewsWithIds.put(ResourceIds.treeSecondText, 3);
        sViewsWithIds.put(ResourceIds.treeSecondImage, 4);
        sViewsWithIds.put(ResourceIds.treeThirdImage, 5);
    }

    // views
    private final com.evleto.live.component.view.GetTreeLayout mTreeLayout;
    private long mDirtyFlags = -1;
    public GetTreeBinding(DataBindingComponent bindingComponent, View root)
    {
        // Count 6 = the root plus five mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private GetTreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passed in superclass order: first image, third image, second image, second text, first
        // text.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.mTreeLayout = (com.evleto.live.component.view.GetTreeLayout) bindings[0];
        // Clears the root's tag so it holds no binding marker once mapped.
        this.mTreeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
