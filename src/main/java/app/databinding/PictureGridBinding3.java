/*
 * Abstract data-binding holder for a dense layout. It has a root ConstraintLayout, a FrameLayout,
 * a Guideline, two PictureViews, nine ImageViews, a divider, a ProgressBar, three text views and
 * two ViewStubProxy slots. A concrete subclass passes every view to the constructor, which only
 * stores them. The loading flag and click listener are protected state that only a subclass reads
 * or writes, because this class has no accessors for them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evleto.live.component.view.PictureView;

public abstract class PictureGridBinding3 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout frame;

  /**
   * A Guideline is an invisible positioning aid inside the ConstraintLayout. It is kept here so
   * that code can adjust its position or percent at runtime.
   */
  public final Guideline guideline;

  public final PictureView picturePrimary;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final PictureView pictureSecondary;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final ImageView iconSeven;

  public final ImageView iconEight;

  public final ImageView iconNine;

  public final View divider;

  public final ProgressBar progressBar;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  /**
   * A ViewStubProxy wraps a ViewStub. Until the stub is inflated, only the stub is available, and
   * the inflated view or its binding must be fetched through the proxy afterwards.
   */
  public final ViewStubProxy indicatorOne;

  public final ViewStubProxy indicatorTwo;

  /**
   * False by default. It is written only by a subclass, because this class declares no setter or
   * getter for it.
   */
  protected boolean mLoading;

  protected View.OnClickListener mClickListener;

  protected PictureGridBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frame, Guideline guideline,
      PictureView picturePrimary, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, PictureView pictureSecondary, ImageView iconFive, ImageView iconSix,
      ImageView iconSeven, ImageView iconEight, ImageView iconNine, View divider,
      ProgressBar progressBar, TextView textOne, TextView textTwo, TextView textThree,
      ViewStubProxy indicatorOne, ViewStubProxy indicatorTwo) {
    // The base constructor runs first with the component, the root view and the observed local
    // field count. The assignments that follow keep the parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.guideline = guideline;
    this.picturePrimary = picturePrimary;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.pictureSecondary = pictureSecondary;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.divider = divider;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.indicatorOne = indicatorOne;
    this.indicatorTwo = indicatorTwo;
  }
}
