package app.databinding;

public abstract class DateRangeBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Value of the clickListener variable. */
    protected android.view.View.OnClickListener mClickListenerValue;

    protected DateRangeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = _root.findViewById(R.id.recyclerView);
    }

    public android.view.View.OnClickListener getClickListener() {
        return mClickListenerValue;
    }

    /** Stores the clickListener variable and schedules a rebind. */
    public void setClickListener(android.view.View.OnClickListener value) {
        this.mClickListenerValue = value;
        requestRebind();
    }
}
