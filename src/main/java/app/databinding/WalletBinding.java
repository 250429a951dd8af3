/*
 * Abstract binding whose public final fields are a submit Button, a panel, a frame, an info
 * layout, four labels and four TextNumView numbers. It also holds the click handler:
 * setClickHandler stores the value and then hands it to the subclass's setClickListener, and two
 * getters read back the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.TextNumView;

public abstract class WalletBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  public final Button submitButton;

  public final ConstraintLayout panel;

  public final FrameLayout frame;

  public final LinearLayout infoLayout;

  public final TextView label1;

  public final TextNumView num1;

  public final TextNumView num2;

  public final TextNumView num3;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextNumView num4;
  /** Set by setClickListener. */
  protected View.OnClickListener clickListener;
  /** Value of the clickHandler variable. */
  protected android.view.View.OnClickListener mClickHandlerValue;

  protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ConstraintLayout panel, FrameLayout frame, LinearLayout infoLayout,
      TextView label1, TextNumView num1, TextNumView num2, TextNumView num3, TextView label2,
      TextView label3, TextView label4, TextNumView num4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.panel = panel;
    this.frame = frame;
    this.infoLayout = infoLayout;
    this.label1 = label1;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.num4 = num4;
  }

  /**
   * Implemented by the concrete subclass; setClickHandler calls it after storing the value, so it
   * runs with mClickHandlerValue already set.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Returns whatever was last assigned to clickListener, or null before any assignment.
   */
  public View.OnClickListener getClickListener() {
    return clickListener;
}

  /**
   * Returns the value last passed to setClickHandler, or null if it was never called.
   */
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandlerValue;
  }

  /** Stores the clickHandler variable; the layout's views call it when clicked. */
  public void setClickHandler(android.view.View.OnClickListener value) {
  this.mClickHandlerValue = value;
    // Null is stored and forwarded unchanged.
    setClickListener(value);
  }
  }
