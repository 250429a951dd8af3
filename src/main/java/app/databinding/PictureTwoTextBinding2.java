/*
 * Abstract data-binding holder for a PictureView with two text views. A concrete subclass supplies
 * all three views, and the constructor keeps them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTwoTextBinding2 extends ViewDataBinding {
  public final PictureView picture;

  public final TextView textOne;

  public final TextView textTwo;

  protected PictureTwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }
}
