package app.databinding;

public abstract class SelectableTextBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView textView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView checkIcon;

    protected SelectableTextBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = _root.findViewById(R.id.textView);
        this.checkIcon = _root.findViewById(R.id.checkIcon);
    }
}
