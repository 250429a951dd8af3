/*
 * Holds a load-more recycler view and a refresh layout, plus a refreshing flag. The flag is set
 * through an abstract setter and read back through isRefreshing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadMoreBinding2 extends ViewDataBinding {

    public final com.evleto.live.component.view.LoadMoreRecyclerView recyclerView;
    protected boolean refreshing;
    public final com.evleto.live.component.view.RefreshLayout refreshLayout;

    protected LoadMoreBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.LoadMoreRecyclerView recyclerView
        , com.evleto.live.component.view.RefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRefreshing(boolean refreshing);

    /**
     * Returns the field as a subclass setter last left it, or false before any set.
     */
    public boolean isRefreshing() {
        return refreshing;
    }
}
