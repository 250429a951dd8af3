/*
 * Stores three picture views and four text views (title, subtitle, price and count) as final
 * references that the constructor sets for one layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class FourPictureBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final PictureView pictureView;

  @androidx.annotation.NonNull
  public final PictureView pictureView2;

  @androidx.annotation.NonNull
  public final PictureView pictureView3;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final TextView countText;

  /**
   * Within each group the arguments share a type, so only position picks the field. The pictures
   * go pictureView, then pictureView2, then pictureView3. The texts go title, subtitle, price,
   * then count.
   */
  protected FourPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureView, PictureView pictureView2, PictureView pictureView3,
      TextView titleText, TextView subtitleText, TextView priceText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
    this.pictureView2 = pictureView2;
    this.pictureView3 = pictureView3;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
  }
}
