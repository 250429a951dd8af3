/*
 * Abstract binding for a profile layout that exposes, as public final fields, an avatar ImageView,
 * four PictureViews, a badge ImageView and twelve TextViews. A concrete subclass locates the views
 * and passes them to the protected constructor in parameter order. The constructor forwards its
 * first three arguments to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ProfileBinding2 extends ViewDataBinding {
  /**
   * Non-final and protected, so a subclass can replace the listener at any time after
   * construction.
   */
  protected View.OnClickListener mClickListener;

  public final ImageView avatar;

  public final PictureView avatarFrame;

  public final PictureView bubbleFrame;

  public final PictureView giftPicture;

  public final PictureView vipPicture;

  public final ImageView badge;

  public final TextView nameText;

  public final TextView idText;

  public final TextView ageText;

  public final TextView cityText;

  public final TextView signText;

  public final TextView followText;

  public final TextView fansText;

  public final TextView likeText;

  public final TextView coinText;

  public final TextView levelText;

  public final TextView rankText;

  public final TextView tagText;

  /**
   * Argument order must match the field order a subclass expects; swapping two views of the same
   * type compiles but stores the wrong view.
   */
  protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, PictureView avatarFrame, PictureView bubbleFrame, PictureView giftPicture,
      PictureView vipPicture, ImageView badge, TextView nameText, TextView idText, TextView ageText,
      TextView cityText, TextView signText, TextView followText, TextView fansText,
      TextView likeText, TextView coinText, TextView levelText, TextView rankText,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.bubbleFrame = bubbleFrame;
    this.giftPicture = giftPicture;
    this.vipPicture = vipPicture;
    this.badge = badge;
    this.nameText = nameText;
    this.idText = idText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.signText = signText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.coinText = coinText;
    this.levelText = levelText;
    this.rankText = rankText;
    this.tagText = tagText;
  }
}
