/*
 * Keeps three text views of a card for a concrete binding that inflates its layout; the abstract
 * class only stores them and leaves all binding work to ViewDataBinding and its subclass.
 */
package app.databinding;

/**
 * Base for a share card: a title and two text actions.
 */
public abstract class CardTextBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.TextView copyButton;
    public final android.widget.TextView shareText;

    /**
     * A subclass passes in the views it mapped; each is stored once in a final field.
     */
    protected CardTextBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView copyButton
        , android.widget.TextView shareText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.copyButton = copyButton;
        this.shareText = shareText;
    }
}
