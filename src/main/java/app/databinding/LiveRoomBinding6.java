/*
 * Binds a live-room header layout to ProfileBinding4 with no data bound. The layout holds two
 * images, a picture view, an input field, eight texts, a button and an inner ConstraintLayout. The
 * root view itself becomes the superclass field headerLayout, so there is no separate mRoot here.
 * Construction maps the views once; invalidateAll and executeBindings only toggle the dirty flag
 * that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class LiveRoomBinding6 extends ProfileBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.roomImage1, 1);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomLayout, 2);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomPicture, 3);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.inputEdit, 4);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomImage2, 5);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText1, 6);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText2, 7);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText3, 8);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText4, 9);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText5, 10);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText6, 11);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText7, 12);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomText8, 13);
        LiveRoomBinding6.sViewsWithIds.put(Resources2.IdValues.roomButton, 14);
    }

    public LiveRoomBinding6(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Fifteen slots: 0 for the root and 1 to 14 for the ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, LiveRoomBinding6.sIncludes, LiveRoomBinding6.sViewsWithIds));
    }

    private LiveRoomBinding6(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 0, the root, is cast to ConstraintLayout and becomes headerLayout. The other slots
        // are picked out of order to match the superclass parameters; for example, the first
        // argument is roomText7 from slot 12.
        super(bindingComponent, view, 0, (TextView) array[12], (Button) array[14], (ConstraintLayout) array[2], (EditText) array[4], (ImageView) array[1], (PictureView) array[3], (TextView) array[9], (ImageView) array[5], (ConstraintLayout) array[0], (TextView) array[11], (TextView) array[7], (TextView) array[13], (TextView) array[10], (TextView) array[6], (TextView) array[8]);
        this.mDirtyFlags = -1L;
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.headerLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
