/*
 * Binds a button panel whose five clickable views all forward to one shared click listener. The
 * constructor creates one ClickCallback per source id 1 to 5, each holding this binding.
 * invalidateAll marks bit 0x2 so the next executeBindings attaches those callbacks to the views. A
 * click then comes back into onClick with its source id, which reads the current clickListener
 * field and calls it if set. Because the listener is read at click time, a newer value takes
 * effect without attaching anything again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.res.ResourceIds;

public class ButtonPanelBinding extends ButtonFormBinding implements ClickCallback.ClickHandler
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the five text, button and edit views without click wiring are found by id, in slots 6
     * to 10; the clickable views in slots 1 to 5 are filled by mapBindings from their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.panelFirstText, 6);
        sViewsWithIds.put(ResourceIds.panelSecondText, 7);
        sViewsWithIds.put(ResourceIds.panelButton, 8);
        sViewsWithIds.put(ResourceIds.panelThirdText, 9);
        sViewsWithIds.put(ResourceIds.panelEdit, 10);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback field holds a ClickCallback whose source id equals the digit in its name;
     * mCallback4 carries id 4.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit 0x2 is the only bit executeBindings reads here; -1 keeps it pending until the
     * constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int sourceId, View callbackArg)
    {
        // All five cases do the same thing; the id only tells which view was clicked, e.g. id 3
        // comes from leftIcon through mCallback3. An id outside 1 to 5 matches no case and is
        // ignored.
        switch (sourceId)
        {
            case 5:
            {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // Copying the field to a local means the null check and the call use the same
                // listener even if the field changes between them; with no listener the click does
                // nothing.
                boolean clickListernerJavaLangObjectNull = (clickListener) != null;
                if (clickListernerJavaLangObjectNull)
                {
                    clickListener.onClick(callbackArg);
                }
                break;
            }
            case 2:
            {
                android.view.View.OnClickListener clickListener1 = this.clickListener;
                boolean clickListener1JavaLangObjectNull = (clickListener1) != null;
                if (clickListener1JavaLangObjectNull)
                {
                    clickListener1.onClick(callbackArg);
                }
                break;
            }
            case 1:
            {
                android.view.View.OnClickListener clickListener2 = this.clickListener;
                boolean clickListener2JavaLangObjectNull = (clickListener2) != null;
                if (clickListener2JavaLangObjectNull)
                {
                    clickListener2.onClick(callbackArg);
                }
                break;
            }
            case 4:
            {
                android.view.View.OnClickListener clickListener3 = this.clickListener;
                boolean clickListener3JavaLangObjectNull = (clickListener3) != null;
                if (clickListener3JavaLangObjectNull)
                {
                    clickListener3.onClick(callbackArg);
                }
                break;
            }
            case 3:
            {
                android.view.View.OnClickListener clickListener4 = this.clickListener;
                boolean clickListener4JavaLangObjectNull = (clickListener4) != null;
                if (clickListener4JavaLangObjectNull)
                {
                    clickListener4.onClick(callbackArg);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Reading and clearing under the lock means a rebind requested while this runs sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the callbacks are attached once per full invalidation:
        // id 1 to firstButton, 2 to secondButton, 5 to thirdButton, 3 to leftIcon, 4 to rightIcon.
        if ((dirtyFlags & 0x2L) != 0)
        {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
            this.thirdButton.setOnClickListener(mCallback5);
            this.leftIcon.setOnClickListener(mCallback3);
            this.rightIcon.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True from invalidateAll until the next executeBindings clears the flags.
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
            // Assigning rather than OR-ing replaces any earlier bits with the single wiring bit.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots 1 to 5 hold the clickable views and 6 to 10 the id-mapped ones; they are reordered
        // to fit the superclass parameters.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.Button) bindings[5], (android.widget.EditText) bindings[10], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.Button) bindings[8], (android.widget.TextView) bindings[6]);
        // Clearing the tags that mapBindings relied on leaves each view's tag free for other code.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.callback.ClickCallback(this, 5);
        mCallback4 = new app.callback.ClickCallback(this, 4);
        mCallback2 = new app.callback.ClickCallback(this, 2);
        mCallback1 = new app.callback.ClickCallback(this, 1);
        mCallback3 = new app.callback.ClickCallback(this, 3);
        // Runs last so all five callbacks exist before executeBindings can attach them.
        invalidateAll();
    }

}
