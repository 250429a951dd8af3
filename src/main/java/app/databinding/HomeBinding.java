/*
 * Abstract holder for a home screen layout, filled by a subclass. It keeps final references to a
 * banner, a tab indicator, a view pager, a sticky layout, buttons, pictures and text views, plus
 * three bindable variables. Subclasses implement the three setters and write clickListener,
 * autoPlay and currentPage, which the getters return unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evleto.live.base.view.StickyLayout;
import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;
import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeBinding extends ViewDataBinding {
  public final AgeSexLayout ageSexLayout;

  public final Banner bannerView;

  public final Barrier barrier;

  public final BeautyView beautyView;

  public final ConstraintLayout rootLayout;

  public final Button buttonOne;

  public final Button buttonThree;

  public final ImageView iconImage;

  public final MaterialButton buttonTwo;

  public final MagicIndicator tabIndicator;

  public final PictureView pictureOne;

  public final PictureView pictureTwo;

  public final StickyLayout stickyLayout;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textFive;

  public final TextView textFour;

  public final TextView textOne;

  public final TextView textThree;

  public final TextView textTwo;

  public final UserLevelLayout userLevelLayout;

  public final ViewPager pager;

  public final VipImageView vipImage;

  /**
   * Read back by getClickListener; being protected, it can be written only by subclasses or code
   * in this package.
   */
  protected View.OnClickListener clickListener;

  protected boolean autoPlay;

  protected int currentPage;

  /** The action text under the name the tab binding uses. */
  public final TextView actionText;

  /** The room entry icon. */
  public final PictureView ivRoomEnter;

  /**
   * The parameters come in a different order from the field declarations, and several neighbours
   * share a type (Button, PictureView, TextView). A subclass passing views by position must keep
   * each one in its slot, or views get swapped without any error.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSexLayout, Banner bannerView, Barrier barrier, BeautyView beautyView,
      ConstraintLayout rootLayout, UserLevelLayout userLevelLayout, Button buttonOne,
      MaterialButton buttonTwo, VipImageView vipImage, Button buttonThree, PictureView pictureOne,
      ImageView iconImage, PictureView pictureTwo, MagicIndicator tabIndicator,
      StickyLayout stickyLayout, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, TextView textSeven, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSexLayout = ageSexLayout;
    this.bannerView = bannerView;
    this.barrier = barrier;
    this.beautyView = beautyView;
    this.rootLayout = rootLayout;
    this.userLevelLayout = userLevelLayout;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.vipImage = vipImage;
    this.buttonThree = buttonThree;
    this.pictureOne = pictureOne;
    this.iconImage = iconImage;
    this.pictureTwo = pictureTwo;
    this.tabIndicator = tabIndicator;
    this.stickyLayout = stickyLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.pager = pager;
    // actionText is another name for the same TextView as textSeven, not a separate view, so a
    // change through either reference affects one widget.
    this.actionText = textSeven;
    // Likewise, ivRoomEnter and pictureOne refer to one and the same PictureView.
    this.ivRoomEnter = pictureOne;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setAutoPlay(boolean autoPlay);

  public abstract void setCurrentPage(int currentPage);


  /**
   * Returns the field as last written; it is false if nothing has written it.
   */
  public boolean getAutoPlay() {
    return autoPlay;
}

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Returns 0 until something writes currentPage.
   */
  public int getCurrentPage() {
    return currentPage;
  }
}
