/*
 * Holds nineteen views passed in through the constructor, and finds two more by id on the root.
 * The nineteen include eight text views, a button, two ConstraintLayouts, an IndicatorView, two
 * images, a progress bar, a RecyclerView, a TabLayout, a GiftDescLayout and a UserLevelLayout.
 * Every field is final and set once, so a binding's views never change, but the two looked-up
 * views may be absent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.GiftDescLayout;
import com.evleto.live.component.view.UserLevelLayout;
import com.google.android.material.tabs.TabLayout;
import com.ljx.view.IndicatorView;

public abstract class LiveRoomBinding3 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final Button giftButton;

  @androidx.annotation.NonNull
  public final ConstraintLayout bottomLayout;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final IndicatorView indicatorView;

  @androidx.annotation.NonNull
  public final ImageView leftImage;

  @androidx.annotation.NonNull
  public final ImageView rightImage;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RecyclerView listView;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final GiftDescLayout giftDescView;

  @androidx.annotation.NonNull
  public final TextView tipText;

  @androidx.annotation.NonNull
  public final TextView noticeText;

  @androidx.annotation.NonNull
  public final TextView rankText;

  @androidx.annotation.NonNull
  public final UserLevelLayout userLevelLayout;

  @androidx.annotation.NonNull
  public final TextView extraText;

  /** Looked up by id once the layout is bound. */
  public final android.widget.LinearLayout llContainer;

  /** Looked up by id once the layout is bound. */
  public final TextView giftTo;

  /**
   * The nineteen views follow the three base arguments. titleText, nameText, countText, timeText,
   * tipText, noticeText, rankText and extraText are all TextView, so only position matches them to
   * fields. The same holds for bottomLayout and contentLayout, and for leftImage and rightImage.
   * Reordering parameters without updating callers compiles but mixes up the fields.
   */
  protected LiveRoomBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView nameText, TextView countText, Button giftButton,
      ConstraintLayout bottomLayout, TextView timeText, IndicatorView indicatorView,
      ImageView leftImage, ImageView rightImage, ConstraintLayout contentLayout,
      ProgressBar progressBar, RecyclerView listView, TabLayout tabLayout,
      GiftDescLayout giftDescView, TextView tipText, TextView noticeText, TextView rankText,
      UserLevelLayout userLevelLayout, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameText = nameText;
    this.countText = countText;
    this.giftButton = giftButton;
    this.bottomLayout = bottomLayout;
    this.timeText = timeText;
    this.indicatorView = indicatorView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.listView = listView;
    this.tabLayout = tabLayout;
    this.giftDescView = giftDescView;
    this.tipText = tipText;
    this.noticeText = noticeText;
    this.rankText = rankText;
    this.userLevelLayout = userLevelLayout;
    this.extraText = extraText;
    // findViewById gives null when no view with that id sits under the root, so llContainer needs
    // a null check before use. If the view under that id is not a LinearLayout, the constructor
    // throws ClassCastException.
    this.llContainer = _root.findViewById(R.id.llContainer);
    // Found the same way as llContainer, so giftTo may be null, and the view under its id must be
    // a TextView.
    this.giftTo = _root.findViewById(R.id.giftTo);
  }
}
