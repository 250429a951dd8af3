/*
 * Holds a back ImageView, a LinearLayout, a RecyclerView, a custom RefreshLayout and title and
 * empty-state TextViews from a subclass, plus a click listener stored through the abstract setter
 * and read back through getClickListener.
 */
package app.databinding;

/**
 * 刷新
 */
public abstract class RefreshHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView backIcon;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final com.evleto.live.component.view.RefreshLayout refreshLayout;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView titleText;

    protected RefreshHeaderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView itemList
        , com.evleto.live.component.view.RefreshLayout refreshLayout
        , android.widget.TextView titleText
        , android.widget.TextView emptyText
    ) {
        // Arguments bind by position with titleText before emptyText, so the two TextViews swapped
        // would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    protected android.view.View.OnClickListener clickListener;

    /**
     * Returns null until a subclass stores a listener, so callers that forward clicks should check
     * the result first.
     */
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
