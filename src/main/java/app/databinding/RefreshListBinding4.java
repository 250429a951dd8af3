/*
 * Abstract binding base for a refreshable list. It holds an empty-state layout, the list and the
 * refresh container, plus a refreshing flag that subclasses set through the abstract setRefreshing
 * and that callers read through isRefreshing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {
    protected boolean refreshing;
    public final EmptyLayout emptyLayout;
    public final LoadMoreRecyclerView listView;
    public final RefreshLayout refreshLayout;

    public abstract void setRefreshing(boolean refreshing);
    /** The list, under the name the refresh binding uses. */
    public final LoadMoreRecyclerView recyclerView;

    protected RefreshListBinding4(Object component, View root, int localFieldCount, EmptyLayout emptyLayout, LoadMoreRecyclerView listView, RefreshLayout refreshLayout) {
        super(component, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        // Both fields refer to the same list object, so the two names reach one view.
        this.recyclerView = listView;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
