/*
 * Holds four views passed in by a subclass: a frame, a picture view, the root ConstraintLayout and
 * a SurfaceView. The constructor also looks up three more views by id on the root. The passed-in
 * views and the looked-up ones are all final once construction ends.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class FrameSurfaceBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  @androidx.annotation.NonNull
  public final PictureView pictureView;

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final SurfaceView surfaceView;

  /** Looked up by id once the layout is bound. */
  public final android.widget.FrameLayout flLocal;
  /** Looked up by id once the layout is bound. */
  public final com.evleto.live.component.view.PictureView ivRemoteHead;
  /** Looked up by id once the layout is bound. */
  public final android.widget.FrameLayout remoteSurfaceView;

  protected FrameSurfaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, PictureView pictureView, ConstraintLayout rootLayout,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.pictureView = pictureView;
    this.rootLayout = rootLayout;
    this.surfaceView = surfaceView;
    // findViewById returns null when no view with that id is under the root, so flLocal,
    // ivRemoteHead and remoteSurfaceView may be null and need checking. If a view of a different
    // type carries one of these ids, the constructor throws ClassCastException.
    this.flLocal = _root.findViewById(R.id.flLocal);
    this.ivRemoteHead = _root.findViewById(R.id.ivRemoteHead);
    this.remoteSurfaceView = _root.findViewById(R.id.remoteSurfaceView);
  }
}
