package app.databinding;

public abstract class DateRangeBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView textView1;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView textView3;
    /** Value of the clickListener variable. */
    protected android.view.View.OnClickListener mClickListenerValue;
    /** Value of the loaded variable. */
    protected boolean mLoadedValue;

    protected DateRangeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = _root.findViewById(R.id.recyclerView);
        this.textView1 = _root.findViewById(R.id.textView1);
        this.textView3 = _root.findViewById(R.id.textView3);
    }

    public android.view.View.OnClickListener getClickListener() {
        return mClickListenerValue;
    }

    /** Stores the clickListener variable and schedules a rebind. */
    public void setClickListener(android.view.View.OnClickListener value) {
        this.mClickListenerValue = value;
        requestRebind();
    }

    public boolean getLoaded() {
        return mLoadedValue;
    }

    /** Stores the loaded variable and schedules a rebind. */
    public void setLoaded(boolean value) {
        this.mLoadedValue = value;
        requestRebind();
    }
}
