/*
 * Binds a profile card rooted in a ConstraintLayout with seven views found by id (two
 * PictureViews, an ImageView and four TextViews) and hands them to ProfileCardBinding. With no
 * bound variables, the dirty flag is only a pending-rebind marker that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

import app.resources.IdValues;

public class ImagePictureBinding extends ProfileCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 go to the ids and slot 0 to the root, so mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.profileCardTopText, 1);
        sViewsWithIds.put(IdValues.cardLabel, 2);
        sViewsWithIds.put(IdValues.profileCardPicture, 3);
        sViewsWithIds.put(IdValues.profileCardImage, 4);
        sViewsWithIds.put(IdValues.profileCardIconPicture, 5);
        sViewsWithIds.put(IdValues.profileCardInfoText, 6);
        sViewsWithIds.put(IdValues.profileCardBottomText, 7);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public ImagePictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImagePictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileCardBinding's parameter order: the PictureView from slot 3 comes
        // first and the TextView from slot 7 last. Two TextViews swapped would compile yet bind
        // the wrong fields.
        super(bindingComponent, root, 0
            , (PictureView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (PictureView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // bindings[0] is the root view itself. Its tag is cleared before setRootTag stores this
        // binding on it, so the order of these two calls matters.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // no bound variables; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
