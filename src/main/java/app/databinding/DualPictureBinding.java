/*
 * Pairs two picture views, left and right, with one label text view. It keeps final references
 * that a subclass supplies at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class DualPictureBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final PictureView leftPictureView;

  @androidx.annotation.NonNull
  public final PictureView rightPictureView;

  @androidx.annotation.NonNull
  public final TextView labelText;

  /**
   * leftPictureView and rightPictureView have the same type, so swapping the two arguments
   * compiles and mirrors the sides.
   */
  protected DualPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView leftPictureView, PictureView rightPictureView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPictureView = leftPictureView;
    this.rightPictureView = rightPictureView;
    this.labelText = labelText;
  }
}
