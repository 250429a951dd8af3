/*
 * Abstract data-binding holder for a profile layout. It keeps a root ConstraintLayout, six
 * PictureViews, three plain Views, a RecyclerView and thirteen text views. The constructor also
 * stores the root under a second name, contentLayout. Loading and click-listener variables are
 * declared twice, as prefixed and unprefixed fields. The subclass implements both setters, and the
 * getters read only the unprefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.PictureView;

public abstract class ProfileGridBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final PictureView pictureOne;

  public final PictureView pictureTwo;

  public final PictureView pictureThree;

  public final PictureView pictureFour;

  public final PictureView pictureFive;

  public final PictureView pictureSix;

  public final View viewOne;

  public final View viewTwo;

  public final RecyclerView recyclerView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final TextView textThirteen;

  public final View viewThree;

  /**
   * Separate from the loading field below. isLoading does not read this one.
   */
  protected boolean mLoading;

  /**
   * Separate from clickListener below. getClickListener does not read this one.
   */
  protected View.OnClickListener mClickListener;

  /** The content layout, under the name the detail binding uses. */
  public final ConstraintLayout contentLayout;

  /** Set by setClickListener. */
  protected View.OnClickListener clickListener;

  /** Set by setLoading. */
  protected boolean loading;

  protected ProfileGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, PictureView pictureOne, PictureView pictureTwo,
      PictureView pictureThree, PictureView pictureFour, PictureView pictureFive,
      PictureView pictureSix, View viewOne, View viewTwo, RecyclerView recyclerView,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
      TextView textEleven, TextView textTwelve, TextView textThirteen, View viewThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pictureOne = pictureOne;
    this.pictureTwo = pictureTwo;
    this.pictureThree = pictureThree;
    this.pictureFour = pictureFour;
    this.pictureFive = pictureFive;
    this.pictureSix = pictureSix;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.viewThree = viewThree;
    // contentLayout and rootLayout now refer to the same ConstraintLayout. Code that uses either
    // name therefore acts on one view.
    this.contentLayout = rootLayout;
  }

  /**
   * The concrete subclass implements this. isLoading reports the value only if the implementation
   * writes the unprefixed loading field.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Returns clickListener. It is null until a subclass writes that field.
   */
  public View.OnClickListener getClickListener() {
    return clickListener;
}

  /**
   * Returns the unprefixed loading field. It is false, the Java default, until a subclass writes
   * it.
   */
  public boolean isLoading() {
    return loading;
  }
  }
