/*
 * Keeps the EditText and its label TextView of one input layout as final fields. They are set once
 * by a concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextLabelBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView labelView;
    @NonNull
    public final EditText editText;
    
    protected EditTextLabelBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editText
        , TextView labelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.labelView = labelView;
    }
}
