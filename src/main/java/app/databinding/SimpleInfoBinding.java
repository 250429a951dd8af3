/*
 * Binds a LinearLayout holding a view and two texts with no data expressions. The constructor maps
 * four views, passes the three children to the superclass and keeps the root. Each binding pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class SimpleInfoBinding extends ViewTextPairBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids fill slots 1 to 3 after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.infoView, 1);
        sViewsWithIds.put(ResourceIds.infoFirstText, 2);
        sViewsWithIds.put(ResourceIds.infoSecondText, 3);
    }

    // views
    private final android.widget.LinearLayout mRoot;
    /**
     * -1 keeps the binding pending until invalidateAll sets 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public SimpleInfoBinding(DataBindingComponent bindingComponent, View root)
    {
        // Count 4 = the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private SimpleInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The order is swapped for the superclass: slot 3 (second text) precedes slot 2 (first
        // text).
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Only the root needed its tag cleared; the children are found by id.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
