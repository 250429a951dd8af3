package app.databinding;

/**
 * Base for a layout that is a single TextView; text names the same view.
 */
public abstract class SingleTextBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView textView;
    public final android.widget.TextView text;

    protected SingleTextBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.text = textView;
    }
}
