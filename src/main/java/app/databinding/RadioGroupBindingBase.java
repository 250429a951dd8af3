package app.databinding;

/**
 * Base for a form with an input, a two-choice radio group and an action button.
 */
public abstract class RadioGroupBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.EditText inputText;
    public final android.widget.ImageView imageView;
    public final android.widget.RadioButton firstRadio;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton secondRadio;
    public final android.widget.Button actionButton;

    /** Receives the clicks of the image and the action button; may be null. */
    protected android.view.View.OnClickListener clickListener;

    protected RadioGroupBindingBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText inputText
        , android.widget.ImageView imageView
        , android.widget.RadioButton firstRadio
        , android.widget.RadioGroup radioGroup
        , android.widget.RadioButton secondRadio
        , android.widget.Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.imageView = imageView;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.actionButton = actionButton;
    }
}
