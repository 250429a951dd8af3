/*
 * Abstract data-binding holder for a list screen that pairs a RefreshLayout with a
 * LoadMoreRecyclerView, an EmptyLayout and an image. It declares a loading variable: the concrete
 * subclass implements setLoading and may write either of the two protected boolean fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class EmptyLoadMoreBinding extends ViewDataBinding {
  public final ImageView image;

  public final EmptyLayout emptyLayout;

  public final LoadMoreRecyclerView recyclerView;

  public final RefreshLayout refreshLayout;

  /**
   * Java defaults this to false until a subclass writes it.
   */
  protected boolean mLoading;
  /** Set by setLoading. */
  protected boolean loading;

  protected EmptyLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, EmptyLayout emptyLayout, LoadMoreRecyclerView recyclerView,
      RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left to the concrete subclass. This class provides no getter for the flag.
   */
  public abstract void setLoading(boolean loading);
}
