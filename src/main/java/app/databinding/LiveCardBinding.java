/*
 * Abstract holder for a card layout with container and content layouts, a Flow and a Group, four
 * image views, a non-touch list and three text views. It also has one bindable click listener,
 * which subclasses store through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.NoTouchRecyclerView;

public abstract class LiveCardBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final TextView countText;

  public final ImageView closeImage;

  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  public final ImageView coverImage;

  public final Flow flow;

  public final Group group;

  public final TextView titleText;

  public final NoTouchRecyclerView recyclerView;

  public final TextView subtitleText;

  /**
   * Written only by subclasses or this package; no getter is declared here.
   */
  protected View.OnClickListener clickListener;

  /**
   * The parameters follow a different order from the field declarations. The four ImageView and
   * three TextView parameters are told apart only by position, so swapping two still compiles but
   * stores the wrong view.
   */
  protected LiveCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Flow flow, Group group, ConstraintLayout contentLayout,
      ImageView avatarImage, ImageView coverImage, ImageView badgeImage, ImageView closeImage,
      NoTouchRecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.closeImage = closeImage;
    this.container = container;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.flow = flow;
    this.group = group;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

}
