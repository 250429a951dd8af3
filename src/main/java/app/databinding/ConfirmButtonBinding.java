/*
 * Abstract binding base that exposes a confirm button and a message text as public final fields,
 * which the protected constructor sets once for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView messageText;

    protected ConfirmButtonBinding(Object component, View root, int localFieldCount, Button confirmButton, TextView messageText) {
        super(component, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
