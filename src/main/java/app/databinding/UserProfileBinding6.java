/*
 * Abstract data-binding holder for a user profile layout. It keeps an AgeSexLayout, two
 * PictureViews, a VipImageView, a ConstraintLayout, a TextNumView, three text views and a
 * UserLevelLayout, all from the component view package or the platform. A concrete subclass passes
 * every view to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.TextNumView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class UserProfileBinding6 extends ViewDataBinding {
  public final AgeSexLayout ageSexLayout;

  public final PictureView pictureOne;

  public final PictureView pictureTwo;

  public final VipImageView vipImage;

  /**
   * Passed in like any other view and stored as a field. It is separate from the root view given
   * to the base constructor.
   */
  public final ConstraintLayout rootLayout;

  public final TextNumView numView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final UserLevelLayout levelLayout;

  protected UserProfileBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSexLayout, PictureView pictureOne, PictureView pictureTwo,
      VipImageView vipImage, ConstraintLayout rootLayout, TextNumView numView, TextView textOne,
      TextView textTwo, TextView textThree, UserLevelLayout levelLayout) {
    // The base constructor runs before any assignment and receives the binding component, the root
    // view and the observed local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSexLayout = ageSexLayout;
    this.pictureOne = pictureOne;
    this.pictureTwo = pictureTwo;
    this.vipImage = vipImage;
    this.rootLayout = rootLayout;
    this.numView = numView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.levelLayout = levelLayout;
  }
}
