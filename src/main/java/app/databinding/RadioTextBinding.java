/*
 * Pairs a title text view with a radio button from one layout. A concrete subclass hands both to
 * the protected constructor, which stores them after ViewDataBinding is initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioTextBinding extends ViewDataBinding {
    public final TextView titleText;

    public final RadioButton radioButton;

    protected RadioTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.radioButton = radioButton;
    }
}
