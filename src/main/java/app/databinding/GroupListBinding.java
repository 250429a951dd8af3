/*
 * Abstract data-binding holder for a layout with two ConstraintLayout Groups, two RecyclerViews
 * and four text views. An expanded flag is set through the subclass's setExpanded and read back
 * through getExpanded from mExpanded.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing groupOne
   * or groupTwo therefore shows or hides several views at once.
   */
  public final Group groupOne;

  public final Group groupTwo;

  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerTwo;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  /**
   * Backing value for getExpanded. It is false, the Java default, until the subclass writes it. It
   * is a separate field from expanded below.
   */
  protected boolean mExpanded;
  /** Set by setExpanded. */
  protected boolean expanded;

  protected GroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupOne, Group groupTwo, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  public abstract void setExpanded(boolean expanded);

  /**
   * Reads mExpanded, so it reports only what the subclass's setExpanded stored in that field.
   */
  public boolean getExpanded() {
    return mExpanded;
  }
}
