/*
 * Exposes an EditText and a Button passed in by a subclass constructor, plus a second EditText
 * that the constructor finds by id under the root.
 */
package app.databinding;

/**
 * 输入框和按钮
 */
public abstract class EditButtonBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.EditText inputEdit;
    public final android.widget.Button submitButton;

    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText etCodeInput;

    protected EditButtonBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText inputEdit
        , android.widget.Button submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.submitButton = submitButton;
        // findViewById returns null when no view under _root carries this id, so callers should
        // check etCodeInput before use.
        this.etCodeInput = _root.findViewById(R.id.etCodeInput);
    }
}
