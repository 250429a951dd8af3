/*
 * Wraps one RecyclerView from a subclass together with a selected flag that subclasses store
 * through setSelected and getSelected reads back; the flag is false by default.
 */
package app.databinding;

public abstract class SimpleListBinding2 extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected SimpleListBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSelected(boolean selected);

    protected boolean selected;

    public boolean getSelected() {
        return selected;
    }
}
