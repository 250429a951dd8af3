/*
 * Abstract data-binding holder that keeps two ImageViews and a BeautyPreviewView from one layout
 * in public final fields. The views are given to the constructor by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.BeautyPreviewView;

public abstract class BeautyPreviewBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final BeautyPreviewView preview;

  protected BeautyPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, BeautyPreviewView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.preview = preview;
  }
}
