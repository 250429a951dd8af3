/*
 * Abstract data-binding holder that keeps an EmptyLayout, a RecyclerView and a RefreshLayout from
 * one layout. A subclass implements setLoading, and getLoading reads the flag back from mLoading.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.RefreshLayout;

public abstract class EmptyRefreshRecyclerBinding extends ViewDataBinding {
  public final EmptyLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final RefreshLayout refreshLayout;

  protected boolean mLoading;

  protected EmptyRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView recyclerView, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns mLoading as stored. It is false, the Java default, until a subclass writes it.
   */
  public boolean getLoading() {
    return mLoading;
  }
}
