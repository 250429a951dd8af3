/*
 * Exposes a layout's only view, a PictureView, as a final field set once in the constructor after
 * the three base arguments reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

/**
 * 仅图片
 * */
public abstract class PictureOnlyRowBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final PictureView pictureView;

  protected PictureOnlyRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
  }
}
