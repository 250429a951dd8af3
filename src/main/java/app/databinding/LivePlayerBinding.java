/*
 * Concrete binding for a live player layout. mapBindings fills six slots: slot 0 is the root
 * ConstraintLayout, and slots 1 to 5 hold two cloud video views, a surface view, a picture and a
 * loading layout, all passed to LiveRoomBinding5. No expressions are bound, so the dirty flag only
 * tracks whether the first pass after invalidateAll has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LivePlayerBinding extends LiveRoomBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.livePlayerVideo, 1);
        sViewsWithIds.put(Resources2.IdValues.livePlayerSurface, 2);
        sViewsWithIds.put(Resources2.IdValues.livePlayerSecondVideo, 3);
        sViewsWithIds.put(Resources2.IdValues.livePlayerPicture, 4);
        sViewsWithIds.put(Resources2.IdValues.livePlayerLoading, 5);
    }

    // 0x1: full rebind
    private long dirtyFlags = -1L;

    public LivePlayerBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private LivePlayerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] os) {
        // Arguments follow the superclass order, not slot order: loading (5), surface (2), picture
        // (4), first video (1), root layout (0), second video (3).
        super(component, root, 0, (com.evleto.live.component.view.LoadingLayout) os[5]
                , (android.view.SurfaceView) os[2]
                , (com.evleto.live.component.view.PictureView) os[4]
                , (com.tencent.rtmp.ui.TXCloudVideoView) os[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) os[0]
                , (com.tencent.rtmp.ui.TXCloudVideoView) os[3]
        );
        // Clears the tag on the inherited overlay layout before setRootTag stores this binding on
        // the root.
        this.overlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
