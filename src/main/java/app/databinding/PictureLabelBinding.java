/*
 * Abstract data-binding holder that keeps one PictureView and one TextView from a layout. A
 * concrete subclass passes both to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureLabelBinding extends ViewDataBinding {
  public final PictureView picture;

  public final TextView text;

  protected PictureLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.text = text;
  }
}
