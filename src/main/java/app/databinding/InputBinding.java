/*
 * Abstract data-binding holder that keeps an EditText and its hint TextView from one layout. A
 * concrete subclass supplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBinding extends ViewDataBinding {
  public final EditText input;

  public final TextView hintText;

  protected InputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.hintText = hintText;
  }
}
