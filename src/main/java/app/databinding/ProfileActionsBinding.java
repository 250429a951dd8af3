/*
 * Binds a profile panel where three views, submitButton, label2 and label3, report clicks to one
 * shared listener. The constructor creates a ClickCallback for source ids 1 to 3, and
 * invalidateAll sets bit 0x2 so the first executeBindings attaches them. Later clicks return to
 * onClick, which forwards to whatever clickListener holds at that moment. setClickListener stores
 * the listener, sets bit 0x1 and notifies property 2. The views keep the same callbacks, because
 * the listener lookup happens on each click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.res.ResourceIds;

public class ProfileActionsBinding extends WalletBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 4 to 12; slots 1 to 3 are the clickable views, which mapBindings finds
     * by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.profileTitleText, 4);
        sViewsWithIds.put(ResourceIds.profileInfoRow, 5);
        sViewsWithIds.put(ResourceIds.profileContent, 6);
        sViewsWithIds.put(ResourceIds.profileFirstCount, 7);
        sViewsWithIds.put(ResourceIds.profileCaption, 8);
        sViewsWithIds.put(ResourceIds.profileSecondCount, 9);
        sViewsWithIds.put(ResourceIds.profileThirdCount, 10);
        sViewsWithIds.put(ResourceIds.profileFourthCount, 11);
        sViewsWithIds.put(ResourceIds.profileFrame, 12);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Callback numbers match the source ids given to ClickCallback in the constructor.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * -1 marks all bits pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public ProfileActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener( View.OnClickListener clickHandler ) {
        this.clickListener = clickHandler;
        synchronized (this) {
            // Bit 0x1 is not in the mask executeBindings checks, so this call rewires no view; the
            // new listener is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the property id that observers of the click listener see.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick( int sourceId,  View callbackArg ) {
        // Ids map to views as 3 submitButton, 2 label2, 1 label3; each case forwards the same way,
        // and an unknown id does nothing.
        switch(sourceId) {
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // The local copy keeps the null check and the call on one value; with no listener
                // set the click is dropped.
                boolean clickListernerJavaLangObjectNull = (clickListener) != (null);
                if (clickListernerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener1 = this.clickListener;
                boolean clickListener1JavaLangObjectNull = (clickListener1) != (null);
                if (clickListener1JavaLangObjectNull) {
                    clickListener1.onClick(callbackArg);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener clickListener2 = this.clickListener;
                boolean clickListener2JavaLangObjectNull = (clickListener2) != (null);
                if (clickListener2JavaLangObjectNull) {
                    clickListener2.onClick(callbackArg);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock so bits set by a concurrent setter are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback3);
            this.label2.setOnClickListener(mCallback2);
            this.label3.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, including 0x1 from setClickListener, with the wiring bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProfileActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The superclass takes the views in its own order: slot 3 (submitButton) comes first
            // and slot 12 (profileFrame) third.
            super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.evleto.live.component.view.TextNumView) bindings[9]
            , (com.evleto.live.component.view.TextNumView) bindings[7]
            , (com.evleto.live.component.view.TextNumView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.evleto.live.component.view.TextNumView) bindings[11]
            );
        this.submitButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.callback.ClickCallback(this, 2);
        mCallback3 = new app.callback.ClickCallback(this, 3);
        mCallback1 = new app.callback.ClickCallback(this, 1);
        // Comes after the callbacks are built so the first pass has listeners to attach.
        invalidateAll();
    }

}
