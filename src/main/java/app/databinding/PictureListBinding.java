/*
 * Binds a picture screen made of a ConstraintLayout root plus 26 views found by id, each cast and
 * passed to the base class. No variables are bound, so the dirty flags only show whether the first
 * pass is still pending, and executeBindings just clears them. The constructor calls mapBindings,
 * then super with the typed views, then handles the root tags, and ends with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.evleto.live.component.view.PictureView;

public class PictureListBinding extends PictureDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 26 and slot 0 is the root, giving the 27 slots asked of
        // mapBindings; adding a view needs a new slot here and a larger count.
        sViewsWithIds.put(R.id.titleImage, 1);
        sViewsWithIds.put(R.id.tagsa, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.conmment, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.userMessage, 7);
        sViewsWithIds.put(R.id.userhead, 8);
        sViewsWithIds.put(R.id.fans, 9);
        sViewsWithIds.put(R.id.timeName, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.timeTips, 12);
        sViewsWithIds.put(R.id.des, 13);
        sViewsWithIds.put(R.id.size, 14);
        sViewsWithIds.put(R.id.size2, 15);
        sViewsWithIds.put(R.id.warterfallView, 16);
        sViewsWithIds.put(R.id.cover1, 17);
        sViewsWithIds.put(R.id.swich, 18);
        sViewsWithIds.put(R.id.editImage, 19);
        sViewsWithIds.put(R.id.deleteCurrent, 20);
        sViewsWithIds.put(R.id.addImage, 21);
        sViewsWithIds.put(R.id.Finish, 22);
        sViewsWithIds.put(R.id.share, 23);
        sViewsWithIds.put(R.id.follow, 24);
        sViewsWithIds.put(R.id.like, 25);
        sViewsWithIds.put(R.id.suport, 26);
    }
    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public PictureListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PictureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[24]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[8]
            , (PictureView) bindings[3]
            , (PictureView) bindings[21]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[25]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[22]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 where the sibling bindings use 0x1; the value only has to be nonzero
                // for hasPendingBindings to report a pending pass.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
