/*
 * Base holder for a constraint-layout item made of a picture view, left and right icons and a text
 * view, with the root layout kept as its own field. A concrete subclass supplies each view in the
 * constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ConstraintPictureBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final PictureView picture;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final TextView textView;

  protected ConstraintPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, PictureView picture, ImageView leftIcon,
      ImageView rightIcon, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.picture = picture;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textView = textView;
  }
}
