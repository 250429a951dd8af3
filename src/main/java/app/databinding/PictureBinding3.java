/*
 * Base holder for a layout with a single picture view, which the constructor stores once in a
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureBinding3 extends ViewDataBinding {
  public final PictureView picture;

  protected PictureBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
  }
}
