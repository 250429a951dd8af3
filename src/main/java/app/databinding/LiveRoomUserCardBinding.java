/*
 * Binds a user profile card with a hint text, an avatar picture and a decoration picture over it,
 * a title, and an info block holding an age-and-sex view, a membership image and a level view. It
 * also includes a detail text and a count view. The constructor passes the located views to the
 * UserProfileBinding6 superclass and calls invalidateAll. No values are bound, so executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveRoomUserCardBinding extends UserProfileBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten id entries cover slots 1 to 10, and the ConstraintLayout root uses slot 0, so
     * mapBindings is called with 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.profileHintText, 1);
        sViewsWithIds.put(app.res.ResourceIds.pictureView, 2);
        sViewsWithIds.put(app.res.ResourceIds.decorationPicture, 3);
        sViewsWithIds.put(app.res.ResourceIds.titleText, 4);
        sViewsWithIds.put(app.res.ResourceIds.profileInfoLayout, 5);
        sViewsWithIds.put(app.res.ResourceIds.ageSexLayout, 6);
        sViewsWithIds.put(app.res.ResourceIds.vipImage, 7);
        sViewsWithIds.put(app.res.ResourceIds.userLevelLayout, 8);
        sViewsWithIds.put(app.res.ResourceIds.profileDetailText, 9);
        sViewsWithIds.put(app.res.ResourceIds.countView, 10);
    }

    private final ConstraintLayout mRoot;
    /**
     * The constructor's invalidateAll resets this from -1 to 1.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomUserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiveRoomUserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: age-and-sex (slot 6), decoration (slot 3), avatar (slot 2), membership
        // image (slot 7), info layout (slot 5), count view (slot 10), detail text (slot 9), title
        // (slot 4), hint (slot 1) and level layout (slot 8).
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[6]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (com.evleto.live.component.view.VipImageView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (com.evleto.live.component.view.TextNumView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[8]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after lookup.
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
