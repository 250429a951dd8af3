/*
 * Holds final references to an action bar's title and subtitle TextViews and its Button, passed by
 * a subclass constructor in the order title, button, subtitle. It also keeps a click listener that
 * subclasses store through the abstract setter and callers read back with getClickListener.
 */
package app.databinding;

public abstract class ActionBarBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button actionButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    protected ActionBarBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.Button actionButton
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    protected android.view.View.OnClickListener clickListener;

    /**
     * Returns the reference held in clickListener, which is null until a subclass assigns it.
     */
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
