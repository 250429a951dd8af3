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
  /** Looked up by id once the layout is bound. */
  public final com.evleto.live.component.view.PictureView pictureView;
  /** Looked up by id once the layout is bound. */
  public final LoadMoreRecyclerView recyclerView;
  /** Looked up by id once the layout is bound. */
  public final View viewMeRank;
  /** Looked up by id once the layout is bound. */
  public final android.widget.TextView tabOne;
  /** Looked up by id once the layout is bound. */
  public final android.widget.TextView tabThree;
  /** Looked up by id once the layout is bound. */
  public final android.widget.TextView tabFour;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView listView, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.pictureView = _root.findViewById(R.id.pictureView);
    this.recyclerView = _root.findViewById(R.id.recyclerView);
    this.viewMeRank = _root.findViewById(R.id.viewMeRank);
    this.tabOne = _root.findViewById(R.id.tabOne);
    this.tabThree = _root.findViewById(R.id.tabThree);
    this.tabFour = _root.findViewById(R.id.tabFour);
  }

  /**
   * Abstract. Each subclass decides how the flag is applied and when views rebind.
   */
  public abstract void setRefreshing(boolean refreshing);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
