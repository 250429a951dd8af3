/*
 * Abstract holder with final references to two PictureView instances and to a title and a subtitle
 * TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding8 extends ViewDataBinding {
  public final PictureView pictureOne;

  public final PictureView pictureTwo;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Both pictures share a type, as do both texts, so only argument position decides which view
   * becomes pictureOne or titleText.
   */
  protected PictureTextBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureOne, PictureView pictureTwo, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureOne = pictureOne;
    this.pictureTwo = pictureTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
