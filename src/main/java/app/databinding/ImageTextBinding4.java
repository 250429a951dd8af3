/*
 * Base holder for a layout with three image views plus title and subtitle text. A concrete
 * subclass locates the views and passes them in this order, and each field is set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final TextView titleText;
  public final TextView subtitleText;

  protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
