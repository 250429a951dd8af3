package app.databinding;

public abstract class ReplyDialogBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText editText;
    /** Value of the clickListener variable. */
    protected android.view.View.OnClickListener mClickListenerValue;

    protected ReplyDialogBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = _root.findViewById(R.id.editText);
    }

    public android.view.View.OnClickListener getClickListener() {
        return mClickListenerValue;
    }

    /** Stores the clickListener variable and schedules a rebind. */
    public void setClickListener(android.view.View.OnClickListener value) {
        this.mClickListenerValue = value;
        requestRebind();
    }
}
