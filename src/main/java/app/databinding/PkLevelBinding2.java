/*
 * Binds a ConstraintLayout card with two images, three texts, a guideline and a level layout, none
 * driven by data. The public constructor maps seven children by id plus the root into eight slots.
 * The private one passes the children to the superclass in its parameter order and keeps the root.
 * invalidateAll sets a single bit that the next executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class PkLevelBinding2 extends PkLevelBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.mainImage, 1);
        sViewsWithIds.put(ResourceIds.pkSecondImage, 2);
        sViewsWithIds.put(ResourceIds.pkFirstText, 3);
        sViewsWithIds.put(ResourceIds.pkSecondText, 4);
        sViewsWithIds.put(ResourceIds.guideline, 5);
        sViewsWithIds.put(ResourceIds.pkLevelLayout, 6);
        sViewsWithIds.put(ResourceIds.pkThirdText, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    public PkLevelBinding2(DataBindingComponent bindingComponent, View root)
    {
        // Eight = the root in slot 0 plus the seven ids, in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports true from construction until the first executeBindings, since both -1 and 0x1 are
     * nonzero.
     */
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

    private PkLevelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Reordered for the superclass: the guideline in slot 5 comes first, then the two images
        // in slots 1 and 2.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[5], (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (com.facebook.drawee.view.SimpleDraweeView) bindings[2], (com.evleto.live.component.view.PkLevelLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root had a tag to clear; the children are found by id.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
