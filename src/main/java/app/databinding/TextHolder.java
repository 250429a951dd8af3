package app.databinding;

/**
 * Base for a layout that is a single TextView. titleText names the same view for callers that
 * read it under that name.
 */
public abstract class TextHolder extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView textView;
    public final android.widget.TextView titleText;

    protected TextHolder(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.titleText = textView;
    }
}
