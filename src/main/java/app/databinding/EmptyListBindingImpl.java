/*
 * Switches between an empty-state view and a load-more list depending on the inherited mRefreshing
 * flag. Since VIEWS_WITH_IDS is null, mapBindings finds the root, the EmptyLayout and the list
 * only by their binding tags, filling three slots. setRefreshing stores the flag, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reacts to either
 * bit by setting both views' visibility from the current flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;

public class EmptyListBindingImpl extends LoadMoreListBinding3 {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final EmptyLayout emptyLayout;

  public EmptyListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }

    /**
     * Setting the same value again still marks the binding dirty and leads to a full visibility
     * update.
     */
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean refreshing = this.mRefreshing;
    int refreshingViewGONEViewVISIBLE = 0;
    int refreshingViewVISIBLEViewGONE = 0;

    // The 0x3 mask covers bit 0x1 from setRefreshing and bit 0x2 from invalidateAll, so the first
    // pass after construction sets the visibilities too. For example, setRefreshing(false) leaves
    // flags at 0x1, so emptyLayout becomes VISIBLE and the list GONE.
    if ((dirtyFlags & 0x3L) != 0) {

        if ((dirtyFlags & 0x3L) != 0) {
            if (refreshing) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        // while refreshing the list is shown and the empty view hidden
        refreshingViewGONEViewVISIBLE = ((refreshing) ? (View.GONE) : (View.VISIBLE));
        refreshingViewVISIBLEViewGONE = ((refreshing) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.emptyLayout.setVisibility(refreshingViewGONEViewVISIBLE);
        this.recyclerView.setVisibility(refreshingViewVISIBLEViewGONE);

    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private EmptyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LoadMoreRecyclerView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyLayout = (EmptyLayout) bindings[1];
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
