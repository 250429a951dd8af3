/*
 * Abstract binding for a form with a submit button, two edit fields, two divider views and label
 * and error texts. Besides the seven views passed in, it exposes two extra names for the edit
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView errorText;

    /** The phone and SMS code fields under the names PhoneBindFragment reads. */
    public final EditText etMobile;
    public final EditText etVerifyCode;

    @SuppressWarnings("unchecked")
    protected FormBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                          int _localFieldCount, @NonNull Button submitButton,
                          @NonNull EditText nameEdit, @NonNull EditText phoneEdit,
                          @NonNull View dividerView, @NonNull View lineView,
                          @NonNull TextView labelText, @NonNull TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.dividerView = dividerView;
        this.lineView = lineView;
        this.labelText = labelText;
        this.errorText = errorText;
        // These are aliases, not separate views. etMobile is the same object as nameEdit and
        // etVerifyCode the same as phoneEdit, so text set or read through either name affects one
        // widget.
        this.etMobile = nameEdit;
        this.etVerifyCode = phoneEdit;
    }
}
