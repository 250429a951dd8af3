/*
 * Abstract binding that keeps five TextViews, passed in by a subclass in order, as public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveTextBinding extends ViewDataBinding {
    public final TextView firstText;
    
    public final TextView secondText;
    
    public final TextView thirdText;
    
    public final TextView fourthText;
    
    public final TextView fifthText;
    
    protected FiveTextBinding(final Object bindingComponent, final View root, final int localFieldId
        , final TextView firstText, final TextView secondText, final TextView thirdText
        , final TextView fourthText, final TextView fifthText) {
        // The parent records the root and field id before the five references are copied in
        // argument order, first to fifth.
        super(bindingComponent, root, localFieldId);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
