/*
 * Binds a layout of many views to LiveRoomPkBindingBase without binding data. The views include a
 * PkProgressBar, a PkNum, several ConstraintLayout containers, a FrameLayout, a Group,
 * SimpleDraweeView and PictureView images, ImageViews, texts and plain Views. The static block
 * assigns 41 view ids to slots 1 to 41, and mapBindings fills a 42-slot array from the inflated
 * tree. The private constructor casts each slot to the type its superclass parameter expects.
 * Nothing is observed or pushed, so the dirty flag only tracks whether the rebind requested at
 * construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.PkNum;
import com.evleto.live.component.view.PkProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class LiveRoomPkBinding2 extends LiveRoomPkBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Slot numbers must stay unique and below the count passed to mapBindings. The order of
        // the entries is only the slot order, not the order of superclass parameters.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.pkProgressBar, 1);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkDrawee1, 2);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText1, 3);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText2, 4);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkView1, 5);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText3, 6);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText4, 7);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkNum, 8);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkLayout1, 9);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkImage1, 10);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture1, 11);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText5, 12);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText6, 13);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkLayout2, 14);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkImage2, 15);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture2, 16);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText7, 17);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText8, 18);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkDrawee2, 19);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText9, 20);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkFrame, 21);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture3, 22);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkImage3, 23);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkDrawee3, 24);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkGroup, 25);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkImage4, 26);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkImage5, 27);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkImage6, 28);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText10, 29);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkLayout3, 30);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture4, 31);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkText11, 32);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkImage7, 33);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkView2, 34);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkView3, 35);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture5, 36);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture6, 37);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture7, 38);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture8, 39);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture9, 40);
        LiveRoomPkBinding2.sViewsWithIds.put(Resources2.IdValues.pkPicture10, 41);
    }

    public LiveRoomPkBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 42 is the 41 id slots plus the root at slot 0. A new view needs an id entry with slot
        // 42, this count raised to 43, and a matching argument in the super call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, LiveRoomPkBinding2.sIncludes, LiveRoomPkBinding2.sViewsWithIds));
    }

    private LiveRoomPkBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments are in superclass order: the root slot 0 comes first as rootLayout, then
        // pkLayout3 (30), pkLayout2 (14) and pkLayout1 (9), so an argument's position says nothing
        // about its slot. Each cast checks the inflated view's type. For example, slot 25 must be
        // a Group and slot 8 a PkNum, or a ClassCastException is thrown during construction.
        super(bindingComponent, view, 0, (ConstraintLayout) array[0], (ConstraintLayout) array[30], (ConstraintLayout) array[14], (ConstraintLayout) array[9], (View) array[5], (FrameLayout) array[21], (Group) array[25], (ImageView) array[10], (ImageView) array[33], (SimpleDraweeView) array[2], (ImageView) array[23], (PictureView) array[22], (PictureView) array[31], (ImageView) array[15], (PictureView) array[39], (PictureView) array[40], (PictureView) array[41], (PictureView) array[16], (PictureView) array[38], (PictureView) array[37], (PictureView) array[36], (PictureView) array[11], (ImageView) array[27], (ImageView) array[28], (ImageView) array[26], (PkNum) array[8], (PkProgressBar) array[1], (SimpleDraweeView) array[24], (SimpleDraweeView) array[19], (TextView) array[6], (TextView) array[29], (TextView) array[20], (TextView) array[32], (TextView) array[18], (TextView) array[17], (TextView) array[4], (TextView) array[13], (TextView) array[12], (TextView) array[3], (TextView) array[7], (View) array[35], (View) array[34]);
        this.mDirtyFlags = -1L;
        // Only the root's tag is cleared; setRootTag then stores this binding on the root view so
        // the binding can be found from the view later.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag, and hasPendingBindings reports
        // false until invalidateAll is called again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
