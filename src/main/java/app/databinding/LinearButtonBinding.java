/*
 * Base holder for a linear layout with two buttons and a text view. A concrete subclass passes the
 * container and the three children to the constructor, which stores each in a final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearButtonBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;
  public final Button firstButton;
  public final Button secondButton;
  public final TextView textView;

  protected LinearButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, Button firstButton, Button secondButton,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textView = textView;
  }
}
