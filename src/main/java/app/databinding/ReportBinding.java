package app.databinding;

public abstract class ReportBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView reasonList;
    /** Looked up by id once the layout is bound. */
    public final android.widget.Button submitButton;

    protected ReportBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonList = _root.findViewById(R.id.reasonList);
        this.submitButton = _root.findViewById(R.id.submitButton);
    }
}
