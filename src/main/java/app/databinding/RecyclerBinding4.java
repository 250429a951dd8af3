/*
 * Wraps one RecyclerView passed by a subclass constructor; it shows no rows until the caller gives
 * it a layout manager and an adapter.
 */
package app.databinding;

public abstract class RecyclerBinding4 extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding4(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
