/*
 * Binds a card layout that holds a cover picture and two text views, and hands the located views
 * to the PictureTwoTextBinding2 superclass. The layout has no binding expressions, so the only
 * state is a dirty flag. invalidateAll sets it and schedules a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class LiveRoomCardBinding extends PictureTwoTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the three inner views, in slots 1 to 3. Slot 0 is the CardView root, which is found
     * by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.coverPicture, 1);
        sViewsWithIds.put(app.res.ResourceIds.coverTitleText, 2);
        sViewsWithIds.put(app.res.ResourceIds.coverSubtitleText, 3);
    }

    private final CardView mRoot;
    private long mDirtyFlags = -1L;

    public LiveRoomCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveRoomCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the picture, then the subtitle (slot 3), then the
        // title (slot 2), not the slot order.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.PictureView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


}
