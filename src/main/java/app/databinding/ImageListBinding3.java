/*
 * Abstract holder keeping final references to an image view and a RecyclerView, which subclasses
 * pass in through the constructor in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding3 extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  protected ImageListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
