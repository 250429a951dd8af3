package app.databinding;

/**
 * Base for a refreshable list with an empty state. recyclerView and loadingView name the same list as
 * listView.
 */
public abstract class RefreshListBindingBase extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.LoadMoreRecyclerView listView;
    public final com.evleto.live.component.view.RefreshLayout refreshLayout;
    public final com.evleto.live.component.view.LoadMoreRecyclerView recyclerView;

    /** Whether the list has items; the empty view shows otherwise. */
    protected boolean hasData;
    public final com.evleto.live.component.view.LoadMoreRecyclerView loadingView;

    protected RefreshListBindingBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.LoadMoreRecyclerView listView
        , com.evleto.live.component.view.RefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = listView;
        this.loadingView = listView;
    }

    public abstract void setEmpty(boolean hasData);
}
