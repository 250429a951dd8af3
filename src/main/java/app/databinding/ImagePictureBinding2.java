/*
 * Abstract data-binding holder that keeps an ImageView and a PictureView from one layout in public
 * final fields. A concrete subclass supplies both views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ImagePictureBinding2 extends ViewDataBinding {
  public final ImageView image;

  public final PictureView picture;

  protected ImagePictureBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, PictureView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.picture = picture;
  }
}
