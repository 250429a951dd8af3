/*
 * Base holder for a layout with an image view, left and right picture views and a text view. A
 * concrete subclass supplies each view in this parameter order; the two pictures share a type, so
 * their order matters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureDualBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final PictureView leftPicture;
  public final PictureView rightPicture;
  public final TextView textView;

  protected PictureDualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, PictureView leftPicture, PictureView rightPicture, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.leftPicture = leftPicture;
    this.rightPicture = rightPicture;
    this.textView = textView;
  }
}
