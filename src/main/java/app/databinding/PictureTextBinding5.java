/*
 * Binds a layout with several root views, as the View array shows, containing a PictureView and a
 * TextView with nothing to bind. The superclass receives the first root and the two views, and
 * binding passes only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PictureTextBinding5 extends PictureTextBinding4
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    public PictureTextBinding5(DataBindingComponent bindingComponent, View[] roots)
    {
        // No id map, so both slots come from the views' layout tags; an empty roots array fails at
        // roots[0].
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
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

    private PictureTextBinding5(DataBindingComponent bindingComponent, View[] roots, Object[] bindings)
    {
        super(bindingComponent, roots[0], 0, (com.evleto.live.component.view.PictureView) bindings[0], (android.widget.TextView) bindings[1]);
        this.ivWaiting.setTag(null);
        this.label.setTag(null);
        // Every root gets tagged, not only the one passed to the superclass.
        setRootTag(roots);
        invalidateAll();
    }

}
