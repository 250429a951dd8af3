/*
 * Base holder for a form layout with three buttons, an input field, two icons, title and subtitle
 * text, an action button and footer text. A concrete subclass finds these views and passes them to
 * the constructor in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonFormBinding extends ViewDataBinding {
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final EditText inputText;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final TextView titleText;
  public final TextView subtitleText;
  public final Button actionButton;
  public final TextView footerText;

  /**
   * Protected so a subclass can store a listener here. Nothing in this class assigns it, so it
   * stays null until a subclass does.
   */
  protected View.OnClickListener clickListener;

  protected ButtonFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, EditText inputText,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText,
      Button actionButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.inputText = inputText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }
}
