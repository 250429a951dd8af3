/*
 * Base holder for a container view with a label and a caption. Both are TextView, so a subclass
 * must pass them in this order or the two fields swap.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTextPairBinding extends ViewDataBinding {
  public final View container;
  public final TextView label;
  public final TextView caption;

  protected ViewTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, TextView label, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.caption = caption;
  }
}
