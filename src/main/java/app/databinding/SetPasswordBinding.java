package app.databinding;

public abstract class SetPasswordBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText phoneEdit;
    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText codeEdit;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView smsButton;
    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText passwordEdit;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView toggleIcon;
    /** Looked up by id once the layout is bound. */
    public final android.widget.Button submitButton;
    /** Value of the handler variable. */
    protected android.view.View.OnClickListener mHandlerValue;

    protected SetPasswordBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = _root.findViewById(R.id.phoneEdit);
        this.codeEdit = _root.findViewById(R.id.codeEdit);
        this.smsButton = _root.findViewById(R.id.smsButton);
        this.passwordEdit = _root.findViewById(R.id.passwordEdit);
        this.toggleIcon = _root.findViewById(R.id.toggleIcon);
        this.submitButton = _root.findViewById(R.id.submitButton);
    }

    public android.view.View.OnClickListener getHandler() {
        return mHandlerValue;
    }

    /** Stores the handler variable and schedules a rebind. */
    public void setHandler(android.view.View.OnClickListener value) {
        this.mHandlerValue = value;
        smsButton.setOnClickListener(value);
        toggleIcon.setOnClickListener(value);
        submitButton.setOnClickListener(value);
        requestRebind();
    }
}
