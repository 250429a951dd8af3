/*
 * Binds a ConstraintLayout root holding one PictureView with nothing to bind. The constructor maps
 * both views, gives the PictureView to the superclass and keeps the root. Binding passes only
 * clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class PictureBinding4 extends PictureBinding3
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.pictureView, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * -1 leaves the binding pending until invalidateAll and executeBindings run.
     */
    private long mDirtyFlags = -1;
    public PictureBinding4(DataBindingComponent bindingComponent, View root)
    {
        // Count 2: slot 0 is the root and slot 1 the pictureView from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    private PictureBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (com.evleto.live.component.view.PictureView) bindings[1]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carried a tag to clear; the PictureView is found by its id.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
