/*
 * Abstract binding exposing a PictureView and a title TextView as public final fields; a concrete
 * subclass locates them and the constructor stores them after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding3 extends ViewDataBinding {
  public final PictureView picture;

  public final TextView title;

  protected PictureTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.title = title;
  }
}
