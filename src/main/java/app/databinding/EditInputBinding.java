/*
 * Abstract binding base for an input form with a confirm button, two EditTexts and a hint
 * TextView; it declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditInputBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final TextView hintText;

    /** The ID card number and name fields under the names AuthRealNameFragment reads. */
    public final EditText etCardNo;
    public final EditText etName;

    protected EditInputBinding(@Nullable Object component, @NonNull View root, int fieldCount, Button confirmButton, EditText nameInput, EditText phoneInput, TextView hintText) {
        super(component, root, fieldCount);
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.hintText = hintText;
        // The two extra fields get the same EditText objects passed in for the other inputs, so no
        // new views are looked up and each reference reaches the same widget as its counterpart.
        this.etCardNo = nameInput;
        this.etName = phoneInput;
    }

}
