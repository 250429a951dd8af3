/*
 * Keeps final references to one layout's views: an age and sex badge, an icon, two picture views
 * and two text views. A subclass supplies them once through the constructor. Callers then reach
 * each view as a public field instead of searching the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;

public abstract class AgeSexPicturesBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AgeSexLayout ageSexView;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final PictureView pictureView;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final PictureView secondPictureView;

  @androidx.annotation.NonNull
  public final TextView infoText;

  /**
   * The first three arguments configure the ViewDataBinding base. pictureView and
   * secondPictureView share a type, so swapping their order still compiles but swaps which view
   * each field names.
   */
  protected AgeSexPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSexView, ImageView iconImage, PictureView pictureView, TextView nameText,
      PictureView secondPictureView, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSexView = ageSexView;
    this.iconImage = iconImage;
    this.pictureView = pictureView;
    this.nameText = nameText;
    this.secondPictureView = secondPictureView;
    this.infoText = infoText;
  }
}
