/*
 * Abstract data-binding holder that pairs a LoadMoreRecyclerView with a RefreshLayout. A loading
 * flag is set through the subclass's setLoading and read back with isLoading.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class LoadMoreRefreshBinding3 extends ViewDataBinding {
  public final LoadMoreRecyclerView recyclerView;

  public final RefreshLayout refreshLayout;

  protected boolean mLoading;

  protected LoadMoreRefreshBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns mLoading as stored. It is false, the Java default, until the subclass writes it.
   */
  public boolean isLoading() {
    return mLoading;
  }
}
