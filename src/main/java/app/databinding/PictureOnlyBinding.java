/*
 * Wraps a layout's single PictureView in a final field. The constructor sets it once, after the
 * ViewDataBinding base receives its three arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureOnlyBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final PictureView pictureView;

  protected PictureOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
  }
}
