/*
 * Exposes the list and its refresh wrapper as public fields so callers can reach them after
 * inflation; a subclass supplies both views, while the binding component and root go to the
 * data-binding base class.
 */
package app.databinding;

/**
 * Base for a refreshable list of live rooms that loads more at its end.
 */
public abstract class FragmentLiveListBinding extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.LoadMoreRecyclerView recyclerView;
    public final com.evleto.live.component.view.RefreshLayout refreshLayout;

    protected FragmentLiveListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.LoadMoreRecyclerView recyclerView
        , com.evleto.live.component.view.RefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
