/*
 * Binds a layout made of a single EmptyLayout root with nothing to bind, so the superclass gets no
 * child views and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;

public class EmptyLayoutBinding extends PlaceholderBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final EmptyLayout emptyLayout;
    private long mDirtyFlags = -1;
    public EmptyLayoutBinding(DataBindingComponent bindingComponent, View root)
    {
        // Count 1 gives an array holding just the root in slot 0; with no id map nothing else is
        // looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
    private EmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);
        // The root is kept here rather than in the superclass, whose constructor takes no views.
        emptyLayout = (EmptyLayout) bindings[0];
        emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
