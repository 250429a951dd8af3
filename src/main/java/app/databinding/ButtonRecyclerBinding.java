/*
 * Abstract data-binding holder for a layout with a button, a PictureView, a RecyclerView and four
 * text views. It also declares a click-listener variable: a subclass implements the setter, and
 * this class supplies the getter that reads the stored listener back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.PictureView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
  public final Button button;

  public final PictureView picture;

  public final RecyclerView recyclerView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  /**
   * Protected so that the concrete subclass can read and write it. It is a separate field from
   * clickListener below.
   */
  protected View.OnClickListener mClickListener;
  /** Set by setClickListener. */
  protected View.OnClickListener clickListener;

  protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, PictureView picture, RecyclerView recyclerView, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.picture = picture;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  /**
   * The concrete subclass implements this and decides how the listener is stored and applied to
   * the views.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Reads clickListener, not mClickListener. The result is therefore whatever a subclass last
   * wrote to that field, or null before any write.
   */
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
