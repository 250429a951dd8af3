package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding pairing an input field with a submit text. Both fields are final.
 */
public abstract class EditTextBinding extends ViewDataBinding {
    public final EditText inputEdit;

    public final TextView submitText;

    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText editText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView hintText;

    /**
     * inputEdit and submitText have different types, so the compiler catches a swapped argument
     * here.
     */
    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              EditText inputEdit, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.submitText = submitText;
        this.editText = _root.findViewById(R.id.editText);
        this.hintText = _root.findViewById(R.id.hintText);
    }
}
