/*
 * Keeps one PictureView as a final field, passed in by a subclass and set once after the base
 * constructor runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureOnlyCardBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final PictureView pictureView;

  protected PictureOnlyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
  }
}
