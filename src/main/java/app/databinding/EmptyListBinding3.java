/*
 * Exposes an EmptyLayout and a LoadMoreRecyclerView passed in by a subclass, a RecyclerView found
 * by id, and two bound values, a loading flag and a click listener, that subclasses store through
 * the abstract setters.
 */
package app.databinding;

/**
 * 空视图列表
 */
public abstract class EmptyListBinding3 extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.EmptyLayout emptyLayout;
    public final com.evleto.live.component.view.LoadMoreRecyclerView listView;

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected EmptyListBinding3(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.EmptyLayout emptyLayout
        , com.evleto.live.component.view.LoadMoreRecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        // Stores null when the root holds no view with this id; if the id names the same view as
        // listView, both fields point at one object.
        this.recyclerView = _root.findViewById(app.R.id.recyclerView);
    }

    public abstract void setLoading(boolean loading);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    protected android.view.View.OnClickListener clickListener;
    protected boolean loading;

    /**
     * Reports the flag a subclass stored through setLoading; it reads false until a subclass
     * assigns it, as boolean fields default to false.
     */
    public boolean isLoading() {
        return loading;
    }
}
