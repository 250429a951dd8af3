package app.databinding;

public abstract class MedalFragmentBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView medalType;
    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countText;

    protected MedalFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medalType = _root.findViewById(R.id.medalType);
        this.recyclerView = _root.findViewById(R.id.recyclerView);
        this.countText = _root.findViewById(R.id.countText);
    }
}
