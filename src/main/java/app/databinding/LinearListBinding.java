/*
 * Holds final references to a header view, a linear container, a recycler view and three texts. It
 * also holds two binding variables, a loaded flag and a click listener. The views are set once by
 * a subclass constructor, and both variables have abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearListBinding extends ViewDataBinding {

    public final android.view.View headerView;
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    /**
     * Stays at Java's default of false until a setter stores a value; the listener likewise starts
     * as null.
     */
    protected boolean loaded;
    protected android.view.View.OnClickListener clickListener;

    protected LinearListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerView
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public abstract void setLoaded(boolean loaded);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
