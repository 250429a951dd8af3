/*
 * Abstract holder for a profile layout with final references to a ConstraintLayout root, a
 * PointConstraintLayout, a Flow and a Barrier. It also holds twelve CircleImageView avatars, two
 * photos, decoration, frame and badge images, a list, and name, id and five tag texts. Level, VIP,
 * age-and-sex and beauty widgets complete the set. It has no bindable variables and no methods
 * besides its constructor, which stores each argument once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.CircleImageView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.PointConstraintLayout;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class UserProfileBinding5 extends ViewDataBinding {
  /**
   * The twelve avatar fields are declared alphabetically by name, not in number order. The
   * constructor fills them in number order, and that is the order a subclass must follow.
   */
  public final CircleImageView avatarEight;

  public final CircleImageView avatarEleven;

  public final CircleImageView avatarFive;

  public final CircleImageView avatarFour;

  public final CircleImageView avatarNine;

  public final CircleImageView avatarOne;

  public final CircleImageView avatarSeven;

  public final CircleImageView avatarSix;

  public final CircleImageView avatarTen;

  public final CircleImageView avatarThree;

  public final CircleImageView avatarTwelve;

  public final CircleImageView avatarTwo;

  public final Barrier barrier;

  public final BeautyView beautyView;

  public final ImageView decorOne;

  public final View divider;

  public final ImageView badgeImage;

  public final FrameLayout frameLayout;

  public final ImageView frameImage;

  public final Flow flow;

  public final AgeSexLayout ageSexLayout;

  public final TextView nameText;

  public final PictureView photoOne;

  public final RecyclerView recyclerView;

  public final PictureView photoTwo;

  public final ConstraintLayout rootLayout;

  /**
   * Like the avatars, the tag fields are listed out of number order. tagOne to tagFive take the
   * last five TextView positions in the constructor, after nameText and idText.
   */
  public final TextView tagOne;

  public final TextView tagFive;

  public final TextView tagFour;

  public final TextView tagThree;

  public final TextView tagTwo;

  public final ImageView decorTwo;

  public final TextView idText;

  public final UserLevelLayout userLevelLayout;

  public final VipImageView vipImage;

  /**
   * Declared last, but passed fourth to the constructor, between beautyView and rootLayout.
   */
  public final PointConstraintLayout pointLayout;

  /**
   * The twelve CircleImageView parameters come in two runs: avatarOne to avatarSix before the
   * photos, and avatarSeven to avatarTwelve after frameImage. Nothing but position tells them
   * apart. The same holds for the seven TextView and four ImageView parameters, so a subclass that
   * passes a view one slot off still compiles and shows the wrong widget.
   */
  protected UserProfileBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSexLayout, Barrier barrier, BeautyView beautyView,
      PointConstraintLayout pointLayout, ConstraintLayout rootLayout, Flow flow,
      ImageView badgeImage, CircleImageView avatarOne, CircleImageView avatarTwo,
      CircleImageView avatarThree, CircleImageView avatarFour, CircleImageView avatarFive,
      CircleImageView avatarSix, PictureView photoOne, VipImageView vipImage, PictureView photoTwo,
      ImageView frameImage, CircleImageView avatarSeven, CircleImageView avatarEight,
      CircleImageView avatarNine, CircleImageView avatarTen, CircleImageView avatarEleven,
      CircleImageView avatarTwelve, ImageView decorOne, ImageView decorTwo, FrameLayout frameLayout,
      View divider, RecyclerView recyclerView, TextView nameText, TextView idText, TextView tagOne,
      TextView tagTwo, TextView tagThree, TextView tagFour, TextView tagFive,
      UserLevelLayout userLevelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSexLayout = ageSexLayout;
    this.barrier = barrier;
    this.beautyView = beautyView;
    this.pointLayout = pointLayout;
    this.rootLayout = rootLayout;
    this.flow = flow;
    this.badgeImage = badgeImage;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.avatarFour = avatarFour;
    this.avatarFive = avatarFive;
    this.avatarSix = avatarSix;
    this.photoOne = photoOne;
    this.vipImage = vipImage;
    this.photoTwo = photoTwo;
    this.frameImage = frameImage;
    this.avatarSeven = avatarSeven;
    this.avatarEight = avatarEight;
    this.avatarNine = avatarNine;
    this.avatarTen = avatarTen;
    this.avatarEleven = avatarEleven;
    this.avatarTwelve = avatarTwelve;
    this.decorOne = decorOne;
    this.decorTwo = decorTwo;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.idText = idText;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.tagFour = tagFour;
    this.tagFive = tagFive;
    this.userLevelLayout = userLevelLayout;
  }
}
