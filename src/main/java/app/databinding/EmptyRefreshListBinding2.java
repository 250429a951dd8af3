/*
 * Abstract data-binding holder for a refreshable list layout. It has a title, an EmptyLayout, top
 * and bottom ConstraintLayouts around a LoadMoreRecyclerView, a RefreshLayout and three labels. A
 * loading flag is written through the subclass's setLoading and read back through getLoading, both
 * via mLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class EmptyRefreshListBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final EmptyLayout emptyLayout;

  public final ConstraintLayout topLayout;

  public final LoadMoreRecyclerView recyclerView;

  public final ConstraintLayout bottomLayout;

  public final RefreshLayout refreshLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  /**
   * Backing value for getLoading. It reads false, the Java default, until the subclass's
   * setLoading stores something here.
   */
  protected boolean mLoading;

  protected EmptyRefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EmptyLayout emptyLayout, ConstraintLayout topLayout,
      LoadMoreRecyclerView recyclerView, ConstraintLayout bottomLayout,
      RefreshLayout refreshLayout, TextView labelOne, TextView labelTwo, TextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * The concrete subclass implements this. The value reaches getLoading only if the implementation
   * writes it into mLoading.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Returns the field directly, with no synchronization or recomputation, so it reflects the last
   * value a subclass stored.
   */
  public boolean getLoading() {
    return mLoading;
  }
}
