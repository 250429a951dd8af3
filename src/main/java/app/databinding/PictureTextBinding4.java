/*
 * Base holder for a picture view and a text label, each stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding4 extends ViewDataBinding {
  public final PictureView ivWaiting;
  public final TextView label;

  protected PictureTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    // The picture parameter is stored in the field named ivWaiting, so callers reach the picture
    // only through that name.
    this.ivWaiting = picture;
    this.label = label;
  }
}
