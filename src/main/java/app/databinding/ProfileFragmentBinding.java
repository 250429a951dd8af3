/*
 * Binds a profile screen whose root is a NestedScrollView. Its 43 views found by id, among them a
 * Barrier, a GridLayout, a CircleConstraintLayout and several TextNumView counters, are handed to
 * LiveRoomBinding4 in one constructor call. The binding holds no variables, so after construction
 * its only work is the dirty-flag cycle. invalidateAll marks a full rebind and requests it,
 * hasPendingBindings reports whether the mark is still set, and executeBindings clears it without
 * touching any view. Every view is looked up once, in mapBindings, when the binding is created.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.CircleConstraintLayout;
import com.evleto.live.component.view.GridLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.TextNumView;
import com.evleto.live.component.view.VipImageView;

import app.resources.IdValues;

public class ProfileFragmentBinding extends LiveRoomBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the 43 ids gets its own slot from 1 to 43. Slot 0 is the scroll root, which is why
     * 44 is passed as the array size. Adding a view means a new slot here, a larger size and a new
     * constructor argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.profileLayout1, 1);
        sViewsWithIds.put(IdValues.profilePicture2, 2);
        sViewsWithIds.put(IdValues.profilePicture3, 3);
        sViewsWithIds.put(IdValues.profileBarrier, 4);
        sViewsWithIds.put(IdValues.profileText5, 5);
        sViewsWithIds.put(IdValues.profileAgeSex, 6);
        sViewsWithIds.put(IdValues.profileFrame, 7);
        sViewsWithIds.put(IdValues.profileBeauty, 8);
        sViewsWithIds.put(IdValues.profileText9, 9);
        sViewsWithIds.put(IdValues.profileText10, 10);
        sViewsWithIds.put(IdValues.profileImage, 11);
        sViewsWithIds.put(IdValues.profileLayout12, 12);
        sViewsWithIds.put(IdValues.profileNum13, 13);
        sViewsWithIds.put(IdValues.profileView14, 14);
        sViewsWithIds.put(IdValues.profileNum15, 15);
        sViewsWithIds.put(IdValues.profileLayout16, 16);
        sViewsWithIds.put(IdValues.profileVipImage, 17);
        sViewsWithIds.put(IdValues.profileText18, 18);
        sViewsWithIds.put(IdValues.profileText19, 19);
        sViewsWithIds.put(IdValues.profileText20, 20);
        sViewsWithIds.put(IdValues.profileText21, 21);
        sViewsWithIds.put(IdValues.profileLayout22, 22);
        sViewsWithIds.put(IdValues.profileView23, 23);
        sViewsWithIds.put(IdValues.numberText, 24);
        sViewsWithIds.put(IdValues.profileView25, 25);
        sViewsWithIds.put(IdValues.profileNum26, 26);
        sViewsWithIds.put(IdValues.profileCircleLayout, 27);
        sViewsWithIds.put(IdValues.profileText28, 28);
        sViewsWithIds.put(IdValues.profileText29, 29);
        sViewsWithIds.put(IdValues.profileText30, 30);
        sViewsWithIds.put(IdValues.profileText31, 31);
        sViewsWithIds.put(IdValues.profileGrid, 32);
        sViewsWithIds.put(IdValues.profileText33, 33);
        sViewsWithIds.put(IdValues.profileText34, 34);
        sViewsWithIds.put(IdValues.profileText35, 35);
        sViewsWithIds.put(IdValues.profileText36, 36);
        sViewsWithIds.put(IdValues.profileText37, 37);
        sViewsWithIds.put(IdValues.profileText38, 38);
        sViewsWithIds.put(IdValues.profileText39, 39);
        sViewsWithIds.put(IdValues.profileText40, 40);
        sViewsWithIds.put(IdValues.profileText41, 41);
        sViewsWithIds.put(IdValues.profileText42, 42);
        sViewsWithIds.put(IdValues.profileText43, 43);
    }
    // views
    private final NestedScrollView mScrollRoot;

    public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array indexed by the slots above, with the root view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LiveRoomBinding4's parameter order, which differs from slot order: the
        // first is the AgeSexLayout from slot 6 and the last is the View from slot 25. Swapping
        // two entries of the same type, such as two TextViews, compiles and runs but binds the
        // wrong view to a field. A mismatched type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (AgeSexLayout) bindings[6]
            , (Barrier) bindings[4]
            , (BeautyView) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[1]
            , (CircleConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[16]
            , (GridLayout) bindings[32]
            , (View) bindings[14]
            , (ImageView) bindings[11]
            , (PictureView) bindings[3]
            , (VipImageView) bindings[17]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[29]
            , (TextView) bindings[20]
            , (TextNumView) bindings[24]
            , (TextView) bindings[37]
            , (TextView) bindings[33]
            , (TextNumView) bindings[13]
            , (TextNumView) bindings[15]
            , (TextView) bindings[43]
            , (TextView) bindings[39]
            , (TextView) bindings[30]
            , (TextView) bindings[36]
            , (TextNumView) bindings[26]
            , (TextView) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[38]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[28]
            , (TextView) bindings[40]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (PictureView) bindings[2]
            , (View) bindings[23]
            , (View) bindings[25]
            );
        // The scroll root is kept in this class rather than passed up. Its tag is cleared before
        // setRootTag stores this binding on the same view, so these two calls must keep this
        // order.
        this.mScrollRoot = (NestedScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        setRootTag(root);
        // Field initializers set mDirtyFlags to all ones right after the superclass constructor
        // returned. This call replaces that value with 0x1 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Runs under the same monitor as the writes in invalidateAll and executeBindings, so
            // the check sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        // no bound variables; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
