/*
 * Stores one picture view and two text views, for title and description, all final and assigned
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTwoTextBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final PictureView pictureView;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView descText;

  /**
   * The two TextView arguments differ only by position, so the title must come before the
   * description.
   */
  protected PictureTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureView, TextView titleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
    this.titleText = titleText;
    this.descText = descText;
  }
}
