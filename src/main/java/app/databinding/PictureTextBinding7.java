/*
 * Holds a picture, an icon image and two text views for title and description. All are final
 * fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding7 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final PictureView pictureView;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final TextView descText;

  /**
   * titleText and descText are both TextView, so passing them in the other order compiles and
   * swaps the two fields.
   */
  protected PictureTextBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureView, TextView titleText, ImageView iconImage, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descText = descText;
  }
}
