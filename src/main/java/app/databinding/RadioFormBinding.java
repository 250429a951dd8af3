/*
 * Abstract binding for a form with a RadioGroup, two RadioButtons and a title TextView, all
 * supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioFormBinding extends ViewDataBinding {
    public final RadioButton firstRadio;
    
    public final RadioGroup radioGroup;
    
    public final RadioButton secondRadio;
    
    public final TextView titleText;
    
    protected RadioFormBinding(final Object bindingComponent, final View root, final int localFieldId
        , final RadioButton firstRadio, final RadioGroup radioGroup, final RadioButton secondRadio
        , final TextView titleText) {
        // Only stores references; no checked state or listener is set here.
        super(bindingComponent, root, localFieldId);
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.titleText = titleText;
    }
}
