/*
 * Base holder for a load-more list inside a refresh layout, with a loadingMore flag that concrete
 * subclasses set through setLoadingMore.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class RefreshLoadBinding extends ViewDataBinding {
  public final LoadMoreRecyclerView listView;
  public final RefreshLayout refreshLayout;

  protected boolean loadingMore;

  protected RefreshLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView listView, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoadingMore(boolean loadingMore);

  /**
   * Returns the stored flag, which is false until a subclass's setLoadingMore changes it.
   */
  public boolean getLoadingMore() {
    return loadingMore;
  }
}
