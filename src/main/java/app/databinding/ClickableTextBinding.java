/*
 * Binds a LinearLayout holding four TextViews and sends a click on any of them to the one
 * OnClickListener stored in clickListener. The constructor gets the five views from mapBindings
 * and builds four ClickCallback listeners, each holding this object and a source id from 1 to 4.
 * It then calls invalidateAll, and the first executeBindings pass sees bit 0x2 and attaches the
 * callbacks to the texts. handleClick reads clickListener only when a click arrives, so a new
 * listener never needs the callbacks reattached. mDirtyFlags is read and written only under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

public class ClickableTextBinding extends FourTextClickBinding  implements ClickCallback.ClickHandler{

    /**
     * With no included layouts and no id map, mapBindings finds all five views through their tags
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; bit 0x1
     * marks a new click listener and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Sets only the listener bit, which executeBindings ignores: handleClick reads the
            // field when a click happens, so the new listener works without a rebind.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the click listener variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 4, 2, 1, and each cast must match the view at that slot
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );

        this.firstText.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 2);
        mCallback2 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 4);
        mCallback4 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped; nothing is lost,
                // because 0x2 alone triggers the only work executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change made during the
            // pass sets new bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClickListener alone, dirtyFlags is 0x1, this test fails, and the pass
        // only clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {
            // By source id, firstText gets 3, secondText 4, thirdText 2 and fourthText 1.
            this.firstText.setOnClickListener(mCallback4);
            this.secondText.setOnClickListener(mCallback3);
            this.thirdText.setOnClickListener(mCallback1);
            this.fourthText.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // All four cases act the same, so the listener can tell which text was clicked only from
        // the View argument; an id outside 1 to 4 does nothing.
        switch(sourceId) {

            case 1: {
                // localize variables for thread safety
                // ClickListener
                android.view.View.OnClickListener ClickListener = clickListener;

                // A null listener turns the click into a no-op and nothing is thrown.
                final boolean ClickListenerJavaLangObjectNull = (ClickListener) != (null);



                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }

            case 2: {
                // localize variables for thread safety
                // ClickListener
                android.view.View.OnClickListener ClickListener = clickListener;

                final boolean ClickListenerJavaLangObjectNull = (ClickListener) != (null);



                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }

            case 3: {
                // localize variables for thread safety
                // ClickListener
                android.view.View.OnClickListener ClickListener = clickListener;

                final boolean ClickListenerJavaLangObjectNull = (ClickListener) != (null);



                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }

            case 4: {
                // localize variables for thread safety
                // ClickListener
                android.view.View.OnClickListener ClickListener = clickListener;

                final boolean ClickListenerJavaLangObjectNull = (ClickListener) != (null);



                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
