/*
 * Binds a card of eleven views to LiveCardBinding and routes clicks on avatarImage to a listener
 * that can be replaced. The constructor builds one ClickCallback with this binding as handler and
 * id 1. The first executeBindings runs because invalidateAll sets bit 0x2, and it attaches that
 * callback to avatarImage. Clicks then reach onClick, which forwards to whatever clickListener
 * holds at that moment, so setClickListener only stores the value and marks bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.NoTouchRecyclerView;

import app.callback.ClickCallback;
import app.resources.IdValues;

public class GroupClickBinding extends LiveCardBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 11 come from ids. Slots 0 and 1, container and avatarImage, have no entry here,
     * and they are the two views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.cardFlow, 2);
        sViewsWithIds.put(IdValues.cardContentLayout, 3);
        sViewsWithIds.put(IdValues.cardFirstText, 4);
        sViewsWithIds.put(IdValues.cardSecondText, 5);
        sViewsWithIds.put(IdValues.cardIcon, 6);
        sViewsWithIds.put(IdValues.cardRecycler, 7);
        sViewsWithIds.put(IdValues.cardGroup, 8);
        sViewsWithIds.put(IdValues.cardStartImage, 9);
        sViewsWithIds.put(IdValues.cardEndImage, 10);
        sViewsWithIds.put(IdValues.cardBottomText, 11);
    }
    // listeners
    private final View.OnClickListener mCallback;

    public GroupClickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GroupClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows LiveCardBinding's parameters, not slots; container is slot 0, the root
        // view. A wrong view type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Flow) bindings[2]
            , (Group) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (NoTouchRecyclerView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. A bit-0x1 change needs nothing here because
        // onClick reads clickListener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int position, View view) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The field is read once into a local so the check and the call use the same value. With
        // no listener set the click is dropped, and position is not used.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(view);
        }
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2 and requests a rebind, though the attached mCallback
        // already picks up the new listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    // dirty flag: 0x1L clickListener changed, 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
