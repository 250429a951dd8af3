/*
 * Abstract base for a live room binding that holds a loading layout, a SurfaceView, a PictureView,
 * two TXCloudVideoView players and an overlay ConstraintLayout. Three of these views are exposed
 * again under other field names, so each such pair refers to a single view instance.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadingLayout;
import com.evleto.live.component.view.PictureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class LiveRoomBinding5 extends ViewDataBinding {

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final PictureView pictureView;

    @NonNull
    public final TXCloudVideoView playerView;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final TXCloudVideoView previewPlayerView;

    /** The remote video surface, the cover and the second (PK) player, under the names the player uses. */
    public final SurfaceView remoteSurfaceView;
    public final PictureView sdCover;
    public final TXCloudVideoView toVideoView;

    protected LiveRoomBinding5(Object bindingComponent, View root, int sourceId,
            LoadingLayout loadingLayout, SurfaceView surfaceView, PictureView pictureView, TXCloudVideoView playerView,
            ConstraintLayout overlayLayout, TXCloudVideoView previewPlayerView) {
        super(bindingComponent, root, sourceId);
        this.loadingLayout = loadingLayout;
        this.surfaceView = surfaceView;
        this.pictureView = pictureView;
        this.playerView = playerView;
        this.overlayLayout = overlayLayout;
        this.previewPlayerView = previewPlayerView;
        // The aliases are remoteSurfaceView for surfaceView, sdCover for pictureView, and
        // toVideoView for playerView, not previewPlayerView.
        this.remoteSurfaceView = surfaceView;
        this.sdCover = pictureView;
        this.toVideoView = playerView;
    }
}
