/*
 * Base binding for a layout with a single text view, kept as a final field. FrameLabelBinding
 * extends it and supplies that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView textView;

  protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
