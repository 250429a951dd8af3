/*
 * Base holder for a list screen with an empty-state layout, a root constraint layout and a
 * context-menu recycler view, plus a boolean flag that concrete subclasses set through
 * setEmptyFlag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.ContextMenuRecyclerView;
import com.evleto.live.component.view.EmptyLayout;

public abstract class EmptyListBinding extends ViewDataBinding {
  public final EmptyLayout emptyLayout;
  public final ConstraintLayout rootLayout;
  public final ContextMenuRecyclerView recyclerView;

  /**
   * Nothing in this class writes the flag. Its value comes from the subclass's setEmptyFlag and is
   * false until then.
   */
  protected boolean emptyFlag;

  protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, ConstraintLayout rootLayout,
      ContextMenuRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setEmptyFlag(boolean emptyFlag);
}
