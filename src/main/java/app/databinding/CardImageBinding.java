/*
 * Exposes the six views of an image card as final fields filled once by the constructor. These are
 * its root ConstraintLayout, an icon, a picture, and three text lines for title, subtitle and
 * description.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class CardImageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final PictureView pictureView;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView descText;

  /**
   * The three TextView arguments are told apart only by position: titleText, then subtitleText,
   * then descText. Passing them in another order mislabels the fields without any error.
   */
  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, PictureView pictureView, TextView titleText,
      TextView subtitleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.pictureView = pictureView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
  }
}
