/*
 * Exposes a RelativeLayout, a RecyclerView, two TextViews and a Button given by a subclass
 * constructor, plus two protected values, a click listener and an enabled flag, for which no
 * setter or getter is declared here.
 */
package app.databinding;

public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button actionButton;
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    /**
     * titleView and subtitleView are both TextViews, third and fifth with the Button between them,
     * so swapping those two arguments compiles unnoticed.
     */
    protected ListHeaderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        , android.widget.Button actionButton
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }

    protected android.view.View.OnClickListener clickListener;
    protected boolean enabled;
}
