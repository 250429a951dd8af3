/*
 * Holds a RecyclerView and a custom RefreshLayout from a subclass, plus a refreshing flag that
 * subclasses store through setRefreshing; the flag is false by default and has no getter here.
 */
package app.databinding;

/**
 * 刷新列表
 */
public abstract class RefreshListBinding3 extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.evleto.live.component.view.RefreshLayout refreshLayout;

    protected RefreshListBinding3(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.evleto.live.component.view.RefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRefreshing(boolean refreshing);

    protected boolean refreshing;
}
