package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

/**
 * Binding for a load-more list inside a RefreshLayout, exposing refresh state and a click
 * listener.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
  public final LoadMoreRecyclerView listView;
  public final RefreshLayout refreshLayout;

  protected boolean refreshing;

  protected View.OnClickListener clickListener;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView listView, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract. Each subclass decides how the flag is applied and when views rebind.
   */
  public abstract void setRefreshing(boolean refreshing);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
