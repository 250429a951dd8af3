/*
 * Abstract binding for a form with a Button, two EditTexts, a ScrollView and a hint TextView, each
 * kept in a public final field. Three of those views are also exposed under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditPanelBinding extends ViewDataBinding {
    public final Button submitButton;
    
    public final EditText firstEdit;
    
    public final EditText secondEdit;
    
    public final ScrollView scrollContainer;
    
    public final TextView hintText;
    
    /** The code and phone fields and the scroll container under the names CancelAccountFragment reads. */
    public final EditText etCode;
    public final EditText etPhone;
    public final ScrollView scrollView;
    
    protected EditPanelBinding(final Object bindingComponent, final View root, final int localFieldId
        , final Button submitButton, final EditText firstEdit, final EditText secondEdit
        , final ScrollView scrollContainer, final TextView hintText) {
        super(bindingComponent, root, localFieldId);
        this.submitButton = submitButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.scrollContainer = scrollContainer;
        this.hintText = hintText;
        // The aliases are assigned from the same constructor arguments. etCode, etPhone and
        // scrollView are therefore the same references as firstEdit, secondEdit and
        // scrollContainer.
        this.etCode = firstEdit;
        this.etPhone = secondEdit;
        this.scrollView = scrollContainer;
    }
}
