/*
 * Abstract base holding the views of an input dialog: confirm and cancel MaterialButtons, a root
 * ConstraintLayout, an EditText, an icon ImageView and two TextViews. The constructor stores each
 * view passed by a subclass in a public final field, after forwarding the first three arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Subclasses must pass views in this parameter order. The compiler does not catch swapped
     * neighbours of the same type, such as the two buttons or the two TextViews.
     */
    protected InputDialogBinding(Object bindingComponent, View root, int sourceId,
            MaterialButton confirmButton, MaterialButton cancelButton, ConstraintLayout rootLayout, EditText inputField,
            ImageView iconView, TextView titleText, TextView messageText) {
        super(bindingComponent, root, sourceId);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
