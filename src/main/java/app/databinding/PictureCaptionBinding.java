/*
 * Base holder for a picture with a caption. It also holds a tvContent view that is found by id in
 * the root rather than passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureCaptionBinding extends ViewDataBinding {
  public final PictureView picture;
  public final TextView caption;
  /** Looked up by id once the layout is bound. */
  public final android.widget.TextView tvContent;

  protected PictureCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.caption = caption;
    // findViewById returns null when the root has no view with this id, so tvContent can be null.
    this.tvContent = _root.findViewById(R.id.tvContent);
  }
}
