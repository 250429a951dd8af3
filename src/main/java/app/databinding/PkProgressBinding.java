/*
 * Abstract data-binding holder for a comparison layout. It keeps a root ConstraintLayout, an
 * EmptyLayout, a FrameLayout, a Guideline, two PictureView and ImageView pairs, a PkProgressBar, a
 * LoadMoreRecyclerView and five text views. A concrete subclass passes every view in, and the
 * constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.PkProgressBar;

public abstract class PkProgressBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final EmptyLayout emptyLayout;

  public final FrameLayout frame;

  /**
   * An invisible positioning aid in the ConstraintLayout. It is exposed so that code can move it
   * at runtime.
   */
  public final Guideline guideline;

  public final PictureView pictureOne;

  public final ImageView imageOne;

  public final PictureView pictureTwo;

  public final ImageView imageTwo;

  /**
   * Typed as PkProgressBar from the component view package, not a platform progress bar, so its
   * methods are those of that class.
   */
  public final PkProgressBar progressBar;

  /**
   * Lives in the same root as emptyLayout, so the list and the empty state can be toggled against
   * each other from one binding.
   */
  public final LoadMoreRecyclerView recyclerView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  protected PkProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EmptyLayout emptyLayout, FrameLayout frame, Guideline guideline,
      PictureView pictureOne, ImageView imageOne, PictureView pictureTwo, ImageView imageTwo,
      PkProgressBar progressBar, LoadMoreRecyclerView recyclerView, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
    // The base constructor must run before any field is assigned. It receives the binding
    // component, the root view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyLayout = emptyLayout;
    this.frame = frame;
    this.guideline = guideline;
    this.pictureOne = pictureOne;
    this.imageOne = imageOne;
    this.pictureTwo = pictureTwo;
    this.imageTwo = imageTwo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}
