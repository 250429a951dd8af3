package app.databinding;

public abstract class EditSignBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText editText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countText;

    protected EditSignBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = _root.findViewById(R.id.editText);
        this.countText = _root.findViewById(R.id.countText);
    }
}
