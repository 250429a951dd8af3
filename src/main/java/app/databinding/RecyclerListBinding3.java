/*
 * Abstract holder for a FrameLayout container with an empty-state image and a load-more list, plus
 * one bindable loadingEnabled flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  public final ImageView emptyImage;

  public final FrameLayout container;

  public final LoadMoreRecyclerView recyclerView;

  protected boolean loadingEnabled;

  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView emptyImage, LoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses store the value in loadingEnabled, which stays false until one of them writes it.
   */
  public abstract void setLoadingEnabled(boolean loadingEnabled);

}
