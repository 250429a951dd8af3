/*
 * Abstract data-binding holder for one PictureView and three text views. A concrete subclass
 * supplies the views, and the constructor stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding9 extends ViewDataBinding {
  public final PictureView picture;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  protected PictureTextBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, TextView textOne, TextView textTwo, TextView textThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}
