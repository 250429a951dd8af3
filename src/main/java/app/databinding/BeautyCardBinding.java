/*
 * Gives callers direct handles on the nine views of a card layout. They are a BeautyView, the root
 * ConstraintLayout, a picture, two images, a VipImageView, name and info texts, and a
 * UserLevelLayout. The constructor is the only place these fields are set, so the card's set of
 * views stays fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class BeautyCardBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final BeautyView beautyView;

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final PictureView pictureView;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final ImageView badgeImage;

  @androidx.annotation.NonNull
  public final VipImageView vipImageView;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView infoText;

  @androidx.annotation.NonNull
  public final UserLevelLayout levelLayout;

  /**
   * iconImage and badgeImage are both ImageView, and nameText and infoText are both TextView. So
   * the argument order alone decides which view lands in which field. Keep call sites and
   * parameters aligned when adding a view.
   */
  protected BeautyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BeautyView beautyView, ConstraintLayout rootLayout, PictureView pictureView,
      ImageView iconImage, ImageView badgeImage, VipImageView vipImageView, TextView nameText,
      TextView infoText, UserLevelLayout levelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyView = beautyView;
    this.rootLayout = rootLayout;
    this.pictureView = pictureView;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.vipImageView = vipImageView;
    this.nameText = nameText;
    this.infoText = infoText;
    this.levelLayout = levelLayout;
  }
}
