/*
 * Abstract holder for a list screen with four tab texts, a picture, a refresh layout, a load-more
 * list, an empty-state layout and a ConstraintLayout root. It also has a bindable refreshing flag,
 * which subclasses store through setRefreshing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class RefreshListBinding6 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final EmptyLayout emptyLayout;

  public final LoadMoreRecyclerView recyclerView;

  public final TextView tabFour;

  public final TextView tabOne;

  public final TextView tabThree;

  public final TextView tabTwo;

  public final PictureView pictureView;

  public final RefreshLayout refreshLayout;

  /**
   * Protected with no getter here, so only subclasses and this package read it; it is false until
   * written.
   */
  protected boolean refreshing;

  /**
   * The four tab TextViews are told apart only by position, in the order one, two, three, four,
   * with the root passed last.
   */
  protected RefreshListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView pictureView, EmptyLayout emptyLayout, LoadMoreRecyclerView recyclerView,
      RefreshLayout refreshLayout, TextView tabOne, TextView tabTwo, TextView tabThree,
      TextView tabFour, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.rootLayout = rootLayout;
  }

  public abstract void setRefreshing(boolean refreshing);

}
