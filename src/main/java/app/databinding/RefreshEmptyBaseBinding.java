package app.databinding;

/**
 * Base for a refreshable list with an empty view.
 */
public abstract class RefreshEmptyBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.LoadMoreRecyclerView recyclerView;
    public final com.evleto.live.component.view.RefreshLayout refreshLayout;

    /** Whether the list has items; the empty view shows otherwise. */
    protected boolean hasData;

    protected RefreshEmptyBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.LoadMoreRecyclerView recyclerView
        , com.evleto.live.component.view.RefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
